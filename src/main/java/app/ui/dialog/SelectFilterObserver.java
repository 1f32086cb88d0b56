/*
 * Lets a one-argument Kotlin function serve as a LiveData Observer; every emitted value reaches
 * the function unchanged and its result is ignored.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class SelectFilterObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public SelectFilterObserver(kotlin.jvm.functions.Function1 callback) {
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
