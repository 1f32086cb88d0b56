package app.ui.subscriptions.callbacks;

/**
 * Forwards each observed value, as is, to the wrapped function.
 */
public final class UpgradePlusToPremiumObserverB implements c.u.m0 {
    public final i.u.b.l_2 function;

    public UpgradePlusToPremiumObserverB(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
