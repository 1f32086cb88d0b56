/*
 * Turns a Kotlin one-argument function into an androidx.lifecycle Observer, invoking it with every
 * new value and discarding its return value.
 */
package app.ui.subscriptions.callbacks;

public final class PlusObserverC implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public PlusObserverC(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
