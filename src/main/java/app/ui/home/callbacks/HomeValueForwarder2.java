package app.ui.home.callbacks;

import com.brirafen.app.ui.home.HomeFragment;

/**
 * Forwards each value it receives to the wrapped function unchanged, null included.
 */
public final class HomeValueForwarder2 implements c.u.m0 {
    public final i.u.b.l_2 function;

    public HomeValueForwarder2(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        i.u.b.l_2 function = this.function;
        int i2 = HomeFragment.m;
        i.u.c.k_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
