// Stand-in for com.cashfree.pg:core (CFCheckoutResponseCallback), which the registry does not serve:
// how a checkout's outcome comes back to the app.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    void onPaymentVerify(String orderID);

    void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID);
}
