/*
 * Click listener whose only action is UtilKt.preventDoubleTap on the clicked view; it keeps no
 * state, so the single INSTANCE can be shared.
 */
package app.ui.login.callbacks;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDismissClickListener implements View.OnClickListener {
    public static final KeyboardDismissClickListener INSTANCE = new KeyboardDismissClickListener();

    public KeyboardDismissClickListener() {
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        UtilKt.preventDoubleTap(it);
    }
}
