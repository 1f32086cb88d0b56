package app.ui.home.callbacks;

import com.brirafen.app.ui.home.ViewProfileFragment;

/**
 * Hands every value it receives straight to the wrapped function unchanged, null included.
 */
public final class ProfileValueForwarder implements c.u.m0 {
    public final i.u.b.l_2 function;

    public ProfileValueForwarder(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        i.u.b.l_2 function = this.function;
        int i2 = ViewProfileFragment.m;
        i.u.c.k_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
