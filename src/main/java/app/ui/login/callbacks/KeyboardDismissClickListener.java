package app.ui.login.callbacks;

import android.view.View;

import app.billing.UtilKt;
import i.u.c.k_2;

public final class KeyboardDismissClickListener implements View.OnClickListener {
    public static final KeyboardDismissClickListener INSTANCE = new KeyboardDismissClickListener();

    public KeyboardDismissClickListener() {
    }

    @Override
    public final void onClick(View it) {
        k_2.e(it, "it");
        UtilKt.preventDoubleTap(it);
    }
}
