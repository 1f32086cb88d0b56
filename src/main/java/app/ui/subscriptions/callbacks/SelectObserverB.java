package app.ui.subscriptions.callbacks;

/**
 * Forwards every observed value, as is, to the wrapped function.
 */
public final class SelectObserverB implements c.u.m0 {
    public final i.u.b.l_2 function;

    public SelectObserverB(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
