/*
 * Closes the premium dialog fragment when clicked, after Kotlin null checks on the fragment and
 * the view and a call to UtilKt.preventDoubleTap.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public DismissClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        int defaultValue = PremiumDialogFragment.DEFAULT_VALUE;
        // These Intrinsics checks throw a NullPointerException naming this$0 or it, so a null
        // fragment or view fails here before dismiss.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        dialogFragment.dismiss();
    }
}
