/*
 * LiveData observer whose only job is to pass each changed value to its stored function.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFunctionObserver2 implements Observer {
    public final Function1 function;

    public ProfileFunctionObserver2(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        // Fails with a NullPointerException if the stored function is null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
