/*
 * Turns a click into a net banking payment request. It reads the NetBankingOptionTag from the
 * clicked view, copies its code, image URL and name, plus the owner's saveMethod flag, into a
 * PaymentInitiationData, and passes that to the checkout activity.
 */
package app.checkout.paymode.view;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.Objects;

public final class NetBankingItemClickListener implements View.OnClickListener {
	public final NetBankingPaymentMode owner;

	public NetBankingItemClickListener(NetBankingPaymentMode netBankingPaymentMode) {
		this.owner = netBankingPaymentMode;
	}

	@Override
	public final void onClick(View view) {
		NetBankingPaymentMode netBankingPaymentMode = this.owner;
		Objects.requireNonNull(netBankingPaymentMode);
		// The clicked view's tag must be a NetBankingOptionTag. NetBankingPaymentMode sets this
		// listener on its pay button, so that button must carry one.
		NetBankingPaymentMode.NetBankingOptionTag netBankingOptionTag = (NetBankingPaymentMode.NetBankingOptionTag) view.getTag();
		PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
		paymentInitiationData.setCode(netBankingOptionTag.code);
		paymentInitiationData.setImageURL(netBankingOptionTag.imageUrl);
		paymentInitiationData.setName(netBankingOptionTag.displayName);
		// saveMethod mirrors the save checkbox through NetBankingSaveCheckListener.
		paymentInitiationData.setSaveMethod(netBankingPaymentMode.saveMethod);
		((CashfreeNativeCheckoutActivity) netBankingPaymentMode.listener).j.e(paymentInitiationData);
	}
}
