package app.callbacks;

import c.u.m0;

/**
 * Observer that passes each value it receives, unchanged, to the wrapped callback.
 */
public final class FunctionObserver implements m0 {
    public final i.u.b.l_2 function;

    public FunctionObserver(i.u.b.l_2 callback) {
        this.function = callback;
    }

    @Override
    public final void a(Object obj) {
        i.u.b.l_2 callback = this.function;
        int flag = ImagesFragment.DEFAULT_FLAG;
        i.u.c.k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }
}
