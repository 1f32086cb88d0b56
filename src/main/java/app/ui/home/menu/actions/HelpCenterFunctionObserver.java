/*
 * LiveData Observer that forwards each changed value to a Kotlin one-argument callback and
 * discards the callback's return value.
 */
package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class HelpCenterFunctionObserver implements Observer {
    public final Function1 callback;

    public HelpCenterFunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
