/*
 * Opens the full net banking list when the show-more link is clicked. It copies the owner's
 * options, sorts the copy by sanitised name, replaces any dialog the checkout activity is showing
 * with a new NetBankingDialog, and shows the new dialog only while the activity is still alive.
 */
package app.checkout.paymode.view;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.dialog.NetBankingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class MoreOptionsClickListener implements View.OnClickListener {
	public final NetBankingPaymentMode owner;

	public MoreOptionsClickListener(NetBankingPaymentMode netBankingPaymentMode) {
		this.owner = netBankingPaymentMode;
	}

	@Override
	public final void onClick(View view) {
		NetBankingPaymentMode netBankingPaymentMode = this.owner;
		Objects.requireNonNull(netBankingPaymentMode);
		// Sorting a copy leaves the owner's list, and so the order of its first-six grid,
		// unchanged.
		ArrayList arrayList = new ArrayList(netBankingPaymentMode.options);
		Collections.sort(arrayList, PaymentOptionNameComparator.instance);
		NetBankingPaymentMode.NetBankingListener netBankingListener = netBankingPaymentMode.listener;
		OrderDetails orderDetails = netBankingPaymentMode.orderDetails;
		CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) netBankingListener;
		Dialog dialog = cashfreeNativeCheckoutActivity.w;
		// A visible earlier dialog is dismissed first, so only one of these dialogs is on screen
		// at a time.
		if (dialog != null && dialog.isShowing()) {
			cashfreeNativeCheckoutActivity.w.dismiss();
		}
		cashfreeNativeCheckoutActivity.w = new NetBankingDialog(cashfreeNativeCheckoutActivity, arrayList, orderDetails, cashfreeNativeCheckoutActivity.u, cashfreeNativeCheckoutActivity);
		// The new dialog is stored even when it is not shown; the check keeps a window from being
		// shown for a finishing or destroyed activity.
		if (!cashfreeNativeCheckoutActivity.isFinishing() && !cashfreeNativeCheckoutActivity.isDestroyed()) {
			cashfreeNativeCheckoutActivity.w.show();
		}
	}
}
