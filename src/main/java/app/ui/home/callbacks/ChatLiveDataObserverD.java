/*
 * Adapts a Kotlin function to an androidx LiveData Observer, so every emitted value is handed over
 * unchanged.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChatLiveDataObserverD implements Observer {
    public final Function1 function;

    public ChatLiveDataObserverD(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
