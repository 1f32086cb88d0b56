/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each channel status value to the
 * callback.
 */
package app.ui.videocall;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChannelStatusObserver implements Observer<Object> {
    public final Function1 callback;

    public ChannelStatusObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
