/*
 * Adapts a Function1 for use as a LiveData Observer by invoking it with each emitted value.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileEventObserver implements Observer {

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // The constructor stores the function unchecked, and this check throws on delivery if it
        // is null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ViewProfileEventObserver(Function1 function) {
        this.function = function;
    }

}
