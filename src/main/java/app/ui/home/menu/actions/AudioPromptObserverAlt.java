/*
 * LiveData Observer that forwards each emitted value, unchanged, to the Kotlin Function1 given at
 * construction; the function's result is dropped and no state is kept between calls.
 */
package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPromptObserverAlt implements Observer {
    public final Function1 callback;

    public AudioPromptObserverAlt(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
