package app.ui.home.callbacks;

/**
 * Passes each received value to the wrapped function unchanged, null included.
 */
public final class ValueForwarder5 implements c.u.m0 {
    public final i.u.b.l_2 function;

    public ValueForwarder5(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        i.u.b.l_2 function = this.function;
        i.u.c.k_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
