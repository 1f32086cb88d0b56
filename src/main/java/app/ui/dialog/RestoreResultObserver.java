/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, used for restore results, passing
 * every emitted value straight through.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class RestoreResultObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public RestoreResultObserver(kotlin.jvm.functions.Function1 callback) {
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
