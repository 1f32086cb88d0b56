/*
 * Bridges a Kotlin one-argument function to an androidx.lifecycle Observer, so each observed value
 * reaches it directly and the return is unused.
 */
package app.ui.subscriptions.callbacks;

public final class UpgradeSubscriptionObserverC implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public UpgradeSubscriptionObserverC(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
