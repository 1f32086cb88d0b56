/*
 * LiveData observer that passes every emitted value, unchanged, to the Function1 given at
 * construction.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import com.brirafen.app.ui.home.ChatFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatObserver2 implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // The null check on the function runs on each delivery, not when the observer is built.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ChatObserver2(Function1 function) {
        this.function = function;
    }

}
