/*
 * Turns a Kotlin one-argument function into a LiveData Observer that forwards every emitted value
 * to the function unchanged.
 */
package d.b.a.o.verification;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    public ObserverWrapper(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
