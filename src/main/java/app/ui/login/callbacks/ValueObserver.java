package app.ui.login.callbacks;

import c.u.m0;
import i.u.b.l_2;
import i.u.c.k_2;

public final class ValueObserver implements m0 {
    public final l_2 function;

    public ValueObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        l_2 function = this.function;
        k_2.f(function, "$tmp0");
        function.invoke(obj);
    }
}
