package app.ui.dialog;

import c.u.Observer;

/**
 * Forwards each observed value as is to the wrapped function, which is checked for null each time.
 */
public final class SelectFilterObserver implements Observer {
    public final i.u.b.Function1 callback;

    public SelectFilterObserver(i.u.b.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        i.u.b.Function1 callback = this.callback;
        int flags = SelectFilterFragment.DEFAULT_FLAGS;
        i.u.c.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
