/*
 * LiveData Observer that hands every emitted value, null included, to the wrapped Kotlin function
 * callback without change.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionObserver2 implements Observer {
    public final Function1 callback;

    public UpgradeSubscriptionObserver2(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
