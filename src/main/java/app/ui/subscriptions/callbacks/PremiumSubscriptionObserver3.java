/*
 * LiveData Observer that passes every emitted value, null included, directly to the wrapped Kotlin
 * function callback.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class PremiumSubscriptionObserver3 implements Observer {
    public final Function1 callback;

    public PremiumSubscriptionObserver3(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
