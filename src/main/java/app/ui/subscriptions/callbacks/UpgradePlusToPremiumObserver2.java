package app.ui.subscriptions.callbacks;

/**
 * Forwards every observed value, unchanged, to the wrapped function.
 */
public final class UpgradePlusToPremiumObserver2 implements c.u.m0 {
    public final i.u.b.l_2 function;

    public UpgradePlusToPremiumObserver2(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
