/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer, passing every received
 * value straight through and ignoring what it returns.
 */
package app.ui.subscriptions.callbacks;

public final class PlusObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public PlusObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
