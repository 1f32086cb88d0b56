/*
 * Abstract base whose reset does nothing unless a subclass overrides it.
 */
package checkout.payment;

public abstract class CheckoutBase {

    public void reset() {

    }
}
