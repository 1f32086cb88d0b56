package app.ui.subscriptions.callbacks;

/**
 * Hands each observed value, unchanged, to the wrapped function.
 */
public final class SelectObserver implements c.u.m0 {
    public final i.u.b.l_2 function;

    public SelectObserver(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
