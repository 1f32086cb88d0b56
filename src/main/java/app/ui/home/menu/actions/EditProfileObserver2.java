package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditProfileFragment;
import i.u.b.l_2;
import i.u.c.k_2;

public final class EditProfileObserver2 implements c.u.m0 {
    @Override
    public final void a(Object obj) {
        l_2 callback = this.callback;
        int i2 = EditProfileFragment.DEFAULT_POSITION;
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    public final l_2 callback;

    public EditProfileObserver2(l_2 callback) {
        this.callback = callback;
    }
}
