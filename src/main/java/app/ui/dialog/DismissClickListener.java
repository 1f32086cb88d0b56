package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import c.q.b.DialogFragment;

/**
 * Closes the premium dialog without running any callback.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public DismissClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        int defaultValue = PremiumDialogFragment.DEFAULT_VALUE;
        i.u.c.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // After the double-tap guard, only o(false, false, false) is called here.
        dialogFragment.o(false, false, false);
    }
}
