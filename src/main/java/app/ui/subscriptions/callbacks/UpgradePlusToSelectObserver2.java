/*
 * Makes a Kotlin function usable as a LiveData Observer. Every value the LiveData emits is passed
 * unchanged to the callback, and a null callback fails the runtime check.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectObserver2 implements Observer {
    public final Function1 function;

    public UpgradePlusToSelectObserver2(Function1 callback) {
        this.function = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
