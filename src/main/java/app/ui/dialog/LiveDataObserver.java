/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value
 * straight to it.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final Function1 function;

    public LiveDataObserver(Function1 callback) {
        this.function = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any value the function returns is dropped.
        function.invoke(obj);
    }
}
