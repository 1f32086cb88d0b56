/*
 * Lets a Kotlin one-argument function serve as an androidx.lifecycle Observer, forwarding each
 * changed value unchanged and dropping the result.
 */
package app.ui.subscriptions.callbacks;

public final class PlusObserverB implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public PlusObserverB(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
