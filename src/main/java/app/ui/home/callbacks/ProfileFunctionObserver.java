/*
 * LiveData observer that relays each new value to the wrapped one-argument function.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFunctionObserver implements Observer {
    public final Function1 function;

    public ProfileFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Nothing is returned; any effect of the change lies inside the wrapped function.
        function.invoke(obj);
    }
}
