/*
 * Click handler that toggles the wallet section. Every click first clears the host's error, then
 * either hides the body, marks it collapsed, plays the up-to-down arrow animation and calls the
 * activity's q with WALLET, or calls the host's expand.
 */
package app.checkout.paymode.view;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class WalletToggleClickListener implements View.OnClickListener {
    public final WalletPaymentMode host;

    public WalletToggleClickListener(WalletPaymentMode host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.showError(null);
        if (host.expanded) {
            host.walletBody.setVisibility(View.GONE);
            host.expanded = false;
            host.arrowHelper.animateUpToDown();
            ((CashfreeNativeCheckoutActivity) host.listener).q(PaymentMode.WALLET);
        } else {
            host.expand();
        }
    }

}
