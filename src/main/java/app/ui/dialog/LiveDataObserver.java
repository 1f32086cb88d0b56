package app.ui.dialog;

import c.u.Observer;
import i.u.b.Function1;

/**
 * Adapts a Function1 to an Observer, passing each value through unchanged.
 */
public final class LiveDataObserver implements Observer {
    public final Function1 function;

    public LiveDataObserver(Function1 callback) {
        this.function = callback;
    }

    @Override // c.u.Observer
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
