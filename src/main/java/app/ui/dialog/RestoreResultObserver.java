package app.ui.dialog;

import c.u.Observer;

/**
 * Passes every restore result unchanged to the wrapped function, which is null-checked on each
 * change.
 */
public final class RestoreResultObserver implements Observer {
    public final i.u.b.Function1 callback;

    public RestoreResultObserver(i.u.b.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        i.u.b.Function1 callback = this.callback;
        int defaultValue = PremiumDialogFragment.DEFAULT_VALUE;
        i.u.c.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
