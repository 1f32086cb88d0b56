/*
 * Lets a Kotlin lambda serve as an androidx LiveData Observer, so every value is forwarded to it
 * as is.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChatLiveDataObserverB implements Observer {
    public final Function1 function;

    public ChatLiveDataObserverB(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
