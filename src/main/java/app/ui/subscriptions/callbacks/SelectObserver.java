/*
 * Makes a Kotlin one-argument function usable as an androidx.lifecycle Observer, forwarding each
 * value as is and discarding the result.
 */
package app.ui.subscriptions.callbacks;

public final class SelectObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public SelectObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
