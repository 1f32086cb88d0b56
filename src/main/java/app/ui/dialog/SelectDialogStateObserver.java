/*
 * Turns a one-argument Kotlin function into a LiveData Observer, handing each emitted value to it
 * unchanged and ignoring the return.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class SelectDialogStateObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public SelectDialogStateObserver(kotlin.jvm.functions.Function1 callback) {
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
