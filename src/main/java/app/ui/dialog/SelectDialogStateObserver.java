package app.ui.dialog;

import c.u.Observer;

/**
 * Passes each observed value unchanged to the wrapped function, which is null-checked per change.
 */
public final class SelectDialogStateObserver implements Observer {
    public final i.u.b.Function1 callback;

    public SelectDialogStateObserver(i.u.b.Function1 callback) {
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
