/*
 * Observer that hands each LiveData value straight to the Function1 it was built with.
 */
package app.ui.home.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ProfileOptionsDataObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {

        Function1 function = this.function;
        // A null function shows up here, as an exception, on the first value delivered.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ProfileOptionsDataObserver(Function1 function) {
        this.function = function;
    }

}
