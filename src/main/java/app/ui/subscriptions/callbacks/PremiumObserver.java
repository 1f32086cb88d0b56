package app.ui.subscriptions.callbacks;

/**
 * Hands every observed value directly to the wrapped function.
 */
public final class PremiumObserver implements c.u.m0 {
    public final i.u.b.l_2 function;

    public PremiumObserver(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
