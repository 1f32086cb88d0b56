/*
 * A single shared click listener, built once in the static initializer, whose only action is to
 * pass the tapped view to preventDoubleTap.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

public final class ViewUtilsClickListener implements View.OnClickListener {
    public static final ViewUtilsClickListener INSTANCE;

    static {
        ViewUtilsClickListener viewUtilsClickListener = new ViewUtilsClickListener();
        INSTANCE = viewUtilsClickListener;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
    }
}
