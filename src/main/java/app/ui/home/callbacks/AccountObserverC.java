/*
 * Wraps a Kotlin one-argument function as an androidx Observer, so each LiveData value is
 * forwarded to it without change.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AccountObserverC implements Observer {
    public final Function1 function;

    public AccountObserverC(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
