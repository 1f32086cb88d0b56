/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards every emitted value
 * to it.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusObserver implements Observer {
    public final Function1 function;

    public UpgradePlusObserver(Function1 function) {
        this.function = function;
    }

    /**
     * The function is checked for null, and then the value is passed on unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
