/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each emitted value goes straight
 * to the function, and its result is discarded.
 */
package d.b.a.o.verification;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
