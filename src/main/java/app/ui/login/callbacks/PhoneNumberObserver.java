/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, calling it with every changed value
 * and discarding what it returns.
 */
package app.ui.login.callbacks;

import kotlin.jvm.functions.Function1;

public final class PhoneNumberObserver implements androidx.lifecycle.Observer {
    public final Function1 function;

    public PhoneNumberObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        function.invoke(obj);
    }
}
