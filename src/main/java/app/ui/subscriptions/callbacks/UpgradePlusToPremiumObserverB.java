/*
 * Lets a Kotlin one-argument function act as an androidx.lifecycle Observer, handing over each new
 * value unchanged and ignoring what it returns.
 */
package app.ui.subscriptions.callbacks;

public final class UpgradePlusToPremiumObserverB implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public UpgradePlusToPremiumObserverB(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
