/*
 * Toggles the net banking body on header clicks. It first clears every card highlight and disables
 * pay, then either collapses the body, turns the arrow down and reports the mode through the
 * activity's q, or expands.
 */
package app.checkout.paymode.view;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class NetBankingToggleClickListener implements View.OnClickListener {
	public final NetBankingPaymentMode owner;

	public NetBankingToggleClickListener(NetBankingPaymentMode netBankingPaymentMode) {
		this.owner = netBankingPaymentMode;
	}

	@Override
	public final void onClick(View view) {
		NetBankingPaymentMode netBankingPaymentMode = this.owner;
		// Runs on both paths, so a bank must be picked again after every toggle.
		netBankingPaymentMode.updateSelection(-1);
		if (netBankingPaymentMode.selected) {
			netBankingPaymentMode.body.setVisibility(View.GONE);
			netBankingPaymentMode.selected = false;
			netBankingPaymentMode.arrowHelper.animateUpToDown();
			((CashfreeNativeCheckoutActivity) netBankingPaymentMode.listener).q(PaymentMode.NET_BANKING);
		} else {
			netBankingPaymentMode.expand();
		}
	}
}
