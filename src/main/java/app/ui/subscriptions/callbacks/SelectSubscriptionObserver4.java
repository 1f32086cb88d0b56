/*
 * LiveData Observer that forwards each emitted value, null included, straight to the wrapped
 * Kotlin function callback.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SelectSubscriptionObserver4 implements Observer {
    public final Function1 callback;

    public SelectSubscriptionObserver4(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
