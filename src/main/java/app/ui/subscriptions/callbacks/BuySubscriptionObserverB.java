/*
 * Bridges a Kotlin one-argument function to the LiveData Observer interface, forwarding each
 * delivered value to the function.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionObserverB implements Observer {
    public final Function1 function;

    public BuySubscriptionObserverB(Function1 function) {
        this.function = function;
    }

    /**
     * Each change first checks the function for null, then calls it with the new value unmodified.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
