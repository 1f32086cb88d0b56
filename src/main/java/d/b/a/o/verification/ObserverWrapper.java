package d.b.a.o.verification;

import c.u.m0;

public final class ObserverWrapper implements m0 {
    public final i.u.b.l_2 function;

    public ObserverWrapper(i.u.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object o) {
        function.invoke(o);
    }
}
