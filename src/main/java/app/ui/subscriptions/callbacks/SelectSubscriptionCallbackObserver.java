/*
 * Turns a Kotlin function into a LiveData Observer, so each value the LiveData emits, null
 * included, reaches callback unchanged.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SelectSubscriptionCallbackObserver implements Observer {
    public final Function1 callback;

    public SelectSubscriptionCallbackObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
