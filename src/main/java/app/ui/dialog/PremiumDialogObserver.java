/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: each emitted value goes unchanged
 * to callback, and its result is discarded.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class PremiumDialogObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public PremiumDialogObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        // A null callback throws NullPointerException here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
