/*
 * Adapts a Kotlin function to LiveData's Observer, passing every emitted value, null included,
 * unchanged to callback.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SubscriptionObserver3 implements Observer {
    public final Function1 callback;

    public SubscriptionObserver3(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
