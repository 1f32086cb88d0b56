/*
 * Links a UpiAppDialog to its adapter, so row clicks can reach the dialog's pay button.
 */
package app.payment.dialog;

public final class UpiAppSelectionRelay implements UpiAppDialog.UpiAppAdapter.UpiAppSelectionListener {
    public final UpiAppDialog owner;

    public UpiAppSelectionRelay(UpiAppDialog upiAppDialog) {
        owner = upiAppDialog;
    }
}
