/*
 * Handles a tap on one row of PaymentModeDialog's option list. It checks that row's radio button
 * and unchecks every other registered row. It then builds PaymentInitiationData for the option at
 * the row's position, stores it as the tag of the dialog's pay button and enables that button.
 * UpiPayClickListener reads that tag back when the pay button is clicked.
 */
package app.payment.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.Objects;

public final class UpiAppClickListener implements View.OnClickListener {
    public final PaymentModeDialog.PaymentModeAdapter adapter;

    public final PaymentModeDialog.PaymentItemHolder holder;

    public final int position;

    @Override
    public final void onClick(View view) {
        PaymentModeDialog.PaymentModeAdapter paymentModeAdapter = this.adapter;
        PaymentModeDialog.PaymentItemHolder paymentItemHolder = this.holder;
        // The position is the one captured when the row was bound, so the adapter's options list
        // must still hold an entry at that index.
        int i = this.position;
        Objects.requireNonNull(paymentModeAdapter);
        paymentItemHolder.radioButton.setChecked(true);
        // Rows are compared by identity, so only the tapped holder keeps its check and every other
        // one is cleared.
        for (PaymentModeDialog.Uncheckable uncheckable : paymentModeAdapter.uncheckables) {
            if (uncheckable != paymentItemHolder)
                uncheckable.uncheck();
        }
        PaymentModeDialog.PaymentModeAdapter.PaymentModeSelectionListener paymentModeSelectionListener = paymentModeAdapter.selectionListener;
        PaymentInitiationData paymentInitiationData = paymentModeAdapter.buildPaymentData(paymentModeAdapter.options.get(i));
        // The adapter's selection listener must be a UpiSelectionRelay, because this cast is the
        // only route back to the owning dialog and its pay button.
        PaymentModeDialog paymentModeDialog = ((UpiSelectionRelay) paymentModeSelectionListener).owner;
        paymentModeDialog.payButton.setTag(paymentInitiationData);
        paymentModeDialog.payButton.setEnabled(true);
    }

    public UpiAppClickListener(PaymentModeDialog.PaymentModeAdapter paymentModeAdapter, PaymentModeDialog.PaymentItemHolder paymentItemHolder, int position) {
        this.adapter = paymentModeAdapter;
        this.holder = paymentItemHolder;
        this.position = position;
    }
}
