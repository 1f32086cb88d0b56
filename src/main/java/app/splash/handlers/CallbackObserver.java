/*
 * Adapter that lets a Kotlin function act as a LiveData observer; the raw Observer type passes
 * values untyped, and the function's return value is dropped.
 */
package app.splash.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each observed value to the wrapped function.
 */
public final class CallbackObserver implements Observer {

    public final Function1 callback;

    public CallbackObserver(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        callback.invoke(obj);
    }

}
