package app.ui.dialog;

import c.u.Observer;

/**
 * Forwards every observed value unchanged to the wrapped function, which is checked for null each
 * time.
 */
public final class SelectDialogValueObserver implements Observer {
    public final i.u.b.Function1 callback;

    public SelectDialogValueObserver(i.u.b.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        i.u.b.Function1 callback = this.callback;
        int mask = SelectDialog.DEFAULT_MASK;
        i.u.c.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
