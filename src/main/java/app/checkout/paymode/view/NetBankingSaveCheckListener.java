/*
 * Copies the save checkbox state into the owner's saveMethod, which NetBankingItemClickListener
 * reads when it builds the payment request.
 */
package app.checkout.paymode.view;

import android.widget.CompoundButton;

public final class NetBankingSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final NetBankingPaymentMode owner;

	public NetBankingSaveCheckListener(NetBankingPaymentMode netBankingPaymentMode) {
		this.owner = netBankingPaymentMode;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.owner.saveMethod = isChecked;
	}
}
