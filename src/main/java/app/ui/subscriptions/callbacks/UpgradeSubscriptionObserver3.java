package app.ui.subscriptions.callbacks;

/**
 * Passes each observed value straight to the wrapped function.
 */
public final class UpgradeSubscriptionObserver3 implements c.u.m0 {
    public final i.u.b.l_2 function;

    public UpgradeSubscriptionObserver3(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
