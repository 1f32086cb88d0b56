/*
 * Turns a Kotlin one-argument function into a LiveData Observer that calls it once for each
 * delivered value.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSubscriptionObserverB implements Observer {
    public final Function1 function;

    public UpgradeSubscriptionObserverB(Function1 function) {
        this.function = function;
    }

    /**
     * Each delivery null-checks the function and then passes the value straight through.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
