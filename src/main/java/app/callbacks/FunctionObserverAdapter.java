/*
 * Wraps a Function1 as a lifecycle Observer: every value delivered to onChanged goes to the
 * function unchanged, whose result is discarded. A null function fails the null check.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class FunctionObserverAdapter implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserverAdapter(kotlin.jvm.functions.Function1 callback) {
        this.function = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 callback = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
