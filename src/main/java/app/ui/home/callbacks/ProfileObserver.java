package app.ui.home.callbacks;

import c.u.Observer;

import com.brirafen.app.ui.home.ViewProfileFragment;

import i.u.b.Function1;

import i.u.c.Intrinsics;

/**
 * Observer that hands each emitted value straight to the wrapped function, with no filtering.
 */
public final class ProfileObserver implements Observer {
    public final Function1 function;

    public ProfileObserver(Function1 function) {
        this.function = function;
    }

    @Override // c.u.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int marker = ViewProfileFragment.clinitMarker;
        // Throws if this was constructed with a null function.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
