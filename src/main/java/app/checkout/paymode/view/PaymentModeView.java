/*
 * Common base so checkout can ask whether a payment section is open, and open it.
 */
package app.checkout.paymode.view;

public abstract class PaymentModeView {
    public abstract boolean isSelected();

    public abstract void select();
}
