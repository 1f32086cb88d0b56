/*
 * Wraps a Kotlin one-argument function as an androidx Observer, so each LiveData value is passed
 * straight through.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChatLiveDataObserverC implements Observer {
    public final Function1 function;

    public ChatLiveDataObserverC(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
