/*
 * Runnable that calls dismiss() on the B field of the activity held by its CheckoutCallback owner.
 */
package app.checkout.nativeflow;

public final class DismissDialogTask implements Runnable {
    public final CheckoutCallback owner;

    public DismissDialogTask(CheckoutCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.B.dismiss();
    }
}
