/*
 * Adapts a Kotlin one-argument function into an androidx.lifecycle Observer, calling it once per
 * received value and discarding the return value.
 */
package app.ui.subscriptions.callbacks;

public final class UpgradePlusToPremiumObserverC implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public UpgradePlusToPremiumObserverC(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
