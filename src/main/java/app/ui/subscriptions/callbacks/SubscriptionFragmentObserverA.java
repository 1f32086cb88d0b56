/*
 * Makes a Kotlin one-argument function usable as a LiveData Observer by invoking it with each
 * emitted value.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionFragmentObserverA implements Observer {
    public final Function1 function;

    public SubscriptionFragmentObserverA(Function1 function) {
        this.function = function;
    }

    /**
     * The function is null-checked first, then called with the value exactly as received.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
