/*
 * LiveData observer that simply calls its stored Function1 with each value it is notified of.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileObserver2 implements Observer {

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // The null check runs per notification, because construction accepts any function
        // reference.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ViewProfileObserver2(Function1 function) {
        this.function = function;
    }
}
