/*
 * Observer that forwards every value it receives to the Function1 passed to its constructor.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileDataObserver implements Observer {

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // A null function is reported only when a value is delivered, not when the observer is
        // created.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ViewProfileDataObserver(Function1 function) {
        this.function = function;
    }

}
