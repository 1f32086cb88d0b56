/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, so every emitted value
 * is passed to it unchanged.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class GenericObserver implements Observer {
    public final Function1 function;

    public GenericObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
