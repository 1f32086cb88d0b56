/*
 * Exposes a Kotlin one-argument function as an androidx.lifecycle Observer, invoking it with each
 * value delivered and ignoring what it returns.
 */
package app.ui.subscriptions.callbacks;

public final class UpgradeSubscriptionObserver3 implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public UpgradeSubscriptionObserver3(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
