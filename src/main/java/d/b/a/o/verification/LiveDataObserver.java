/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, invoking it with every changed
 * value and ignoring what it returns.
 */
package d.b.a.o.verification;

import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    public LiveDataObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
