/*
 * Wraps a Kotlin one-argument function as an androidx.lifecycle Observer, handing each value to it
 * and discarding its result.
 */
package app.ui.subscriptions.callbacks;

public final class BuyObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public BuyObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
