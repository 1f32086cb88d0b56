/*
 * Wraps a Kotlin function as an untyped LiveData observer, calling it once per change and ignoring
 * whatever it returns.
 */
package app.splash.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each observed value to the wrapped function.
 */
public final class LambdaObserver implements Observer {

    public final Function1 callback;

    public LambdaObserver(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        callback.invoke(obj);
    }

}
