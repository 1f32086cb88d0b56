/*
 * Bridges a Kotlin function to a LiveData Observer: each emitted value, null included, is handed
 * to callback unchanged.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class PlusSubscriptionObserver3 implements Observer {
    public final Function1 callback;

    public PlusSubscriptionObserver3(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
