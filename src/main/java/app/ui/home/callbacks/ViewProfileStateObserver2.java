/*
 * Passes each value observed from LiveData, without change, into the Function1 held by this
 * observer.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileStateObserver2 implements Observer {

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {

        Function1 function = this.function;
        // If the stored function is null, this throws when the first value is delivered.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ViewProfileStateObserver2(Function1 function) {this.function = function;}

}
