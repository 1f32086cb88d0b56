/*
 * LiveData observer that forwards each value, exactly as received, to the wrapped Function1.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // This throws if the function is null when a value arrives, because the constructor does
        // not check it.
        Intrinsics.checkNotNullParameter(function, "$tmp0");

        function.invoke(value);
    }

    public HomeObserver(Function1 function) {
        this.function = function;
    }

}
