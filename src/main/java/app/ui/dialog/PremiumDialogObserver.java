package app.ui.dialog;

import c.u.Observer;

/**
 * Forwards each observed value unchanged to the wrapped function. The function is null-checked on
 * every change.
 */
public final class PremiumDialogObserver implements Observer {
    public final i.u.b.Function1 callback;

    public PremiumDialogObserver(i.u.b.Function1 callback) {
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
