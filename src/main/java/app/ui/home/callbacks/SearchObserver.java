package app.ui.home.callbacks;

import c.u.Observer;

import i.u.b.Function1;

import i.u.c.Intrinsics;

/**
 * Observer that forwards each emitted value, unchanged, to the wrapped function.
 */
public final class SearchObserver implements Observer {
    public final Function1 function;

    public SearchObserver(Function1 function) {
        this.function = function;
    }

    @Override // c.u.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int marker = AccountFragment.clinitMarker;
        // Throws if this was constructed with a null function.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
