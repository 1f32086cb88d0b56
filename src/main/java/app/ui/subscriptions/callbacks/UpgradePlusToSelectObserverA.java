/*
 * Makes a one-argument function usable as a LiveData Observer: onChanged null-checks the stored
 * function, then calls it with the emitted value unchanged.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectObserverA implements Observer {
    public final Function1 function;

    public UpgradePlusToSelectObserverA(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
