package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.ImagePromptListFragment;
import i.u.b.l_2;
import i.u.c.k_2;

public final class ImagePromptListObserver implements c.u.m0 {
    @Override
    public final void a(Object obj) {
        l_2 callback = this.callback;
        int i2 = ImagePromptListFragment.classInit;
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    public final l_2 callback;

    public ImagePromptListObserver(l_2 callback) {
        this.callback = callback;
    }
}
