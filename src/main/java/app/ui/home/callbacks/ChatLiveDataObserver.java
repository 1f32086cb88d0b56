/*
 * Adapts a Kotlin function to an androidx LiveData Observer, so each emitted value reaches the
 * function unchanged.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChatLiveDataObserver implements Observer {
    public final Function1 function;

    public ChatLiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
