/*
 * Wraps a Kotlin one-argument function as an androidx.lifecycle Observer, calling it for every
 * change it receives and discarding the returned value.
 */
package app.ui.subscriptions.callbacks;

public final class UpgradeSubscriptionObserverD implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public UpgradeSubscriptionObserverD(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
