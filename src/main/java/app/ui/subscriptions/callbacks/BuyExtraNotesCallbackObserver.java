/*
 * Adapts a Kotlin function to a LiveData Observer: each value the observed LiveData emits, null
 * included, goes straight to callback.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class BuyExtraNotesCallbackObserver implements Observer {
    public final Function1 callback;

    public BuyExtraNotesCallbackObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
