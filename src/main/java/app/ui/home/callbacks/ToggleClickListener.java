package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles search on tap, but only while isToggleEnabled is set on the account fragment.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final SelectFragment accountFragment;

    public ToggleClickListener(SelectFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectFragment accountFragment = this.accountFragment;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        if (accountFragment.isActive()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Only taps that pass the flag check reach preventDoubleTap. Ignored taps change
            // nothing.
            UtilKt.preventDoubleTap(view);
            accountFragment.toggleSearch();
        }
    }
}
