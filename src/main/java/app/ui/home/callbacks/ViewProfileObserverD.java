/*
 * Adapts a Kotlin function to an androidx LiveData Observer, so every value is handed to it
 * without change.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ViewProfileObserverD implements Observer {
    public final Function1 function;

    public ViewProfileObserverD(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
