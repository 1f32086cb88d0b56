/*
 * Handles a tap on one bank row. It records the option's nick as the adapter's selection, checks
 * this row and unchecks every other bound holder. It then puts a NetBankingOptionTag on the
 * dialog's pay button, built from the option's code, the bank name and the option's display text,
 * and enables the button.
 */
package app.payment.dialog;

import android.view.View;

import app.checkout.paymode.view.NetBankingPaymentMode;

/**
 * A {@link View.OnClickListener} that selects a bank, unchecks the other
 * rows and enables the pay button with the selected option as its tag.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {

    public final NetBankingDialog.BankAdapter adapter;
    public final int position;
    public final NetBankingDialog.BankViewHolder holder;
    public final String bankName;

    public PaymentOptionClickListener(NetBankingDialog.BankAdapter adapter, int position, NetBankingDialog.BankViewHolder holder, String bankName) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bankName = bankName;
    }

    @Override
    public void onClick(View v) {
        // position is the value captured when this listener was created for the row.
        adapter.selectedNick = adapter.options.get(position).getNick();
        holder.radioButton.setChecked(true);
        // Holders are compared by reference, so only the tapped holder stays checked.
        for (NetBankingDialog.Uncheckable uncheckable : adapter.boundHolders) {
            if (uncheckable != holder) {
                uncheckable.uncheck();
            }
        }
        ((BankSelectForwarder) adapter.listener).dialog.payButton.setTag
                (new NetBankingPaymentMode.NetBankingOptionTag(adapter.options.get(position).getCode(),
                        bankName, adapter.options.get(position).getDisplay()));
        ((BankSelectForwarder) adapter.listener).dialog.payButton.setEnabled(true);
    }
}
