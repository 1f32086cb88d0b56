/*
 * Turns a Function1 into a LiveData Observer by invoking it with every changed value.
 */
package app.ui.home.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ProfileOptionsObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {

        Function1 function = this.function;
        // The function's null check runs on each change, not when the observer is constructed.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ProfileOptionsObserver(Function1 function) {
        this.function = function;
    }

}
