/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value delivered to onChanged is passed
 * unchanged to the stored callback, and the callback's return value is discarded.
 */
package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RequestedObserver implements Observer {
    public final Function1 callback;

    public RequestedObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 tmp0 = this.callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
