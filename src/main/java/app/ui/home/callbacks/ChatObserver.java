package app.ui.home.callbacks;

import c.u.Observer;

import com.brirafen.app.ui.home.ChatFragment;

import i.u.b.Function1;

import i.u.c.Intrinsics;

/**
 * Observer that passes every emitted value directly to the wrapped function.
 */
public final class ChatObserver implements Observer {
    public final Function1 function;

    public ChatObserver(Function1 function) {
        this.function = function;
    }

    @Override // c.u.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int marker = ChatFragment.clinitMarker;
        // Throws if this was constructed with a null function.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
