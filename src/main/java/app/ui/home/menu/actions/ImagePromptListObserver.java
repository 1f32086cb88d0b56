/*
 * Bridges a Kotlin Function1 into a LiveData Observer. Every emitted value is forwarded as is to
 * the callback, and the callback's result is dropped.
 */
package app.ui.home.menu.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePromptListObserver implements androidx.lifecycle.Observer {
    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        // A null callback is only detected here, when the first value arrives.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    public final Function1 callback;

    public ImagePromptListObserver(Function1 callback) {
        this.callback = callback;
    }
}
