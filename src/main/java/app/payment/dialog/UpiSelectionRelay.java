/*
 * Links a PaymentModeDialog to its adapter, so UpiAppClickListener can reach the dialog's pay
 * button.
 */
package app.payment.dialog;

public final class UpiSelectionRelay implements PaymentModeDialog.PaymentModeAdapter.PaymentModeSelectionListener {
    public final PaymentModeDialog owner;

    public UpiSelectionRelay(PaymentModeDialog owner) {
        this.owner = owner;
    }
}
