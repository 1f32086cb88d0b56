/*
 * When the discover fragment is active, a click fills the fragment's shared action sheet with
 * Report, Block and Cancel entries and shows it through the child fragment manager. The Report and
 * Block entries get listeners bound to that fragment.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.billing.UtilKt;
import app.ui.dialog.ActionSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBlockClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clicks while isFragmentActive is false do nothing, and even the double-tap guard is
        // skipped.
        if (fragment.isFragmentActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            ActionSheetDialogFragment actionBottomSheetDialog = fragment.actionBottomSheetDialog;
            // The sheet is a late-initialised fragment field, and using it before assignment
            // throws UninitializedPropertyAccessException.
            if (actionBottomSheetDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionBottomSheetDialog");
                throw null;
            }
            // The texts and callbacks are reassigned on every click because the same sheet
            // instance is reused.
            actionBottomSheetDialog.setFirstActionText("Report");
            actionBottomSheetDialog.firstActionCallback = new DiscoverFragment.ReportClickListener(fragment);
            actionBottomSheetDialog.setSecondActionText("Block");
            actionBottomSheetDialog.secondActionCallback = new DiscoverFragment.BlockClickListener(fragment);
            actionBottomSheetDialog.setThirdActionText("Cancel");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(actionBottomSheetDialog, childFragmentManager, "Action bottom sheet dialog");
        }
    }

    public ReportBlockClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }
}
