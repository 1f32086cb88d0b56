/*
 * Routes a view's clicks to SelectFragment.toggleSearch, passing the view to preventDoubleTap
 * first.
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles search on tap, but only while isActive is set on the Select fragment.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final SelectFragment selectFragment;

    public ToggleClickListener(SelectFragment selectFragment) {
        this.selectFragment = selectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectFragment selectFragment = this.selectFragment;
        Intrinsics.checkNotNullParameter(selectFragment, "this$0");
        // isActive is read at every tap, so one listener follows later changes in the fragment's
        // state.
        if (selectFragment.isActive()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // This runs only after the active check passes, so taps while inactive do not reach
            // preventDoubleTap.
            UtilKt.preventDoubleTap(view);
            selectFragment.toggleSearch();
        }
    }
}
