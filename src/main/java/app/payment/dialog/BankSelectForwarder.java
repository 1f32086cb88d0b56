/*
 * Adapts a NetBankingDialog into the BankAdapter's BankSelectListener, an interface that declares
 * no methods.
 */
package app.payment.dialog;

public final class BankSelectForwarder implements NetBankingDialog.BankAdapter.BankSelectListener {

    public final NetBankingDialog dialog;

    public BankSelectForwarder(NetBankingDialog dialog) {
        this.dialog = dialog;
    }
}
