/*
 * Click handler for ViewProfileFragment that opens its reusable action sheet with Report, Block
 * and Cancel entries. It does nothing while canReport is false. Otherwise it debounces the view,
 * sets the three labels, and wires the first action to a ViewProfileRefreshAction and the second
 * to a ViewProfileReloadAction for the fragment. It then shows the sheet on the child
 * FragmentManager.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.dialog.ActionSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import com.brirafen.app.ui.home.ViewProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMenuClickListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (fragment.canReport) {
         Intrinsics.checkNotNullExpressionValue(view, "it");
         UtilKt.preventDoubleTap(view);
         ActionSheetDialogFragment dialog = fragment.actionBottomSheetDialog;
         if (dialog != null) {
            dialog.setFirstActionText("Report");
            // Both callbacks are reassigned before each show, replacing any set earlier on this
            // shared sheet; no callback is set for the third entry.
            dialog.firstActionCallback = new ViewProfileRefreshAction(fragment);
            dialog.setSecondActionText("Block");
            dialog.secondActionCallback = new ViewProfileReloadAction(fragment);
            dialog.setThirdActionText("Cancel");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Action bottom sheet dialog");
         } else {
            // An actionBottomSheetDialog that was never assigned raises an uninitialized-property
            // error here instead of opening nothing.
            Intrinsics.throwUninitializedPropertyAccessException("actionBottomSheetDialog");
            throw null;
         }
      }
   }

   public ReportMenuClickListener(ViewProfileFragment host) {
      this.host = host;
   }
}
