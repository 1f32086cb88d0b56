/*
 * Presents a Kotlin one-argument function as a LiveData Observer, so each value the LiveData emits
 * reaches the function.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSubscriptionObserver implements Observer {
    public final Function1 function;

    public UpgradeSubscriptionObserver(Function1 function) {
        this.function = function;
    }

    /**
     * Fails fast on a null function, otherwise forwards the emitted value directly.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
