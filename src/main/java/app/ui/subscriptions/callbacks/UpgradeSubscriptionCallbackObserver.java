/*
 * Wraps a Kotlin function as a LiveData Observer; each value the LiveData emits, null included, is
 * passed to callback unchanged.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionCallbackObserver implements Observer {
    public final Function1 callback;

    public UpgradeSubscriptionCallbackObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
