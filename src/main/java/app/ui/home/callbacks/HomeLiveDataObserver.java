package app.ui.home.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value given to a() unchanged to the wrapped function.
 */
public final class HomeLiveDataObserver implements d.g.a.d.m.g_2 {
    public final Function1 function;

    public HomeLiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
