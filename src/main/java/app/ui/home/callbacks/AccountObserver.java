/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer, so each value the
 * LiveData emits is passed to it unchanged.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AccountObserver implements Observer {
    public final Function1 function;

    public AccountObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
