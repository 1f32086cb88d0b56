/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each new value is passed on exactly
 * as received, and the result is ignored.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectObserver implements Observer {
    public final Function1 callback;

    public UpgradePlusToSelectObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Function1 function1 = this.callback;
        // Throws a NullPointerException if the stored function is null, before any value is
        // forwarded.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
