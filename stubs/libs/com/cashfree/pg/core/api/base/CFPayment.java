// Stand-in for com.cashfree.pg:core (CFPayment), which the registry does not serve: the base of every
// payment that CFPaymentGatewayService.doPayment takes; it carries the session.
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

public abstract class CFPayment {
    private final CFSession cfSession;

    protected CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }
}
