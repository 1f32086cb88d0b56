/*
 * Dismisses a HeightSheet when tapped, after handing the view to preventDoubleTap, without calling
 * onHeightSet, so no height is reported.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final HeightSheet fragment;

    public DismissSheetClickListener(HeightSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The field is read through its BottomSheetDialogFragment supertype, which is all dismiss
        // needs.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        app.billing.UtilKt.preventDoubleTap(view);
        fragment.dismiss();
    }
}
