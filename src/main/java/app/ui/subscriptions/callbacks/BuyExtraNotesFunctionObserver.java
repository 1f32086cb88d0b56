/*
 * Wraps a Kotlin function as a LiveData Observer, so every emitted value, even null, is passed
 * unchanged to callback.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class BuyExtraNotesFunctionObserver implements Observer {
    public final Function1 callback;

    public BuyExtraNotesFunctionObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
