/*
 * Adapts a Function1 to the LiveData Observer interface by calling it with every value the
 * observed data emits.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStateObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {

        Function1 function = this.function;
        // The function is checked for null at delivery time rather than at construction.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public HomeStateObserver(Function1 function) {
        this.function = function;
    }

}
