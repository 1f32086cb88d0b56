package app.ui.subscriptions.callbacks;

/**
 * Hands every observed value straight to the wrapped function.
 */
public final class PlusObserverC implements c.u.m0 {
    public final i.u.b.l_2 function;

    public PlusObserverC(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override // c.u.m0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
