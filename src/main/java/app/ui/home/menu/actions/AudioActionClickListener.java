/*
 * Click handler that, only while the edit-profile fragment's isActive flag is set, fills the
 * fragment's audio action sheet with three labelled actions and shows it through the fragment's
 * child fragment manager. Update, Replace and Delete are bound to ShowAudioPromptAction,
 * EditProfileRefreshAction and ClearAudioPromptAction, each built around the same fragment, so the
 * sheet's callbacks are replaced on every click.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.billing.UtilKt;
import app.ui.dialog.ActionSheetDialogFragment;
import com.brirafen.app.ui.home.menu.EditProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AudioActionClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public AudioActionClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        if (editProfileFragment.isActive) {
            ActionSheetDialogFragment actionSheetDialogFragment = editProfileFragment.audioActionBottomDialog;
            if (actionSheetDialogFragment != null) {
                actionSheetDialogFragment.setFirstActionText("Update");
                actionSheetDialogFragment.firstActionCallback = new ShowAudioPromptAction(editProfileFragment);
                actionSheetDialogFragment.setSecondActionText("Replace");
                actionSheetDialogFragment.secondActionCallback = new EditProfileRefreshAction(editProfileFragment);
                actionSheetDialogFragment.setThirdActionText("Delete");
                actionSheetDialogFragment.thirdActionCallback = new ClearAudioPromptAction(editProfileFragment);
                FragmentManager childFragmentManager = editProfileFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The sheet is shown under the tag ReplaceDialog.
                UtilKt.showDialogSafely(actionSheetDialogFragment, childFragmentManager, "ReplaceDialog");
                return;
            }
            // Reached only when audioActionBottomDialog is still null; Kotlin's
            // UninitializedPropertyAccessException naming that property is thrown, so the throw
            // null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("audioActionBottomDialog");
            throw null;
        }
    }
}
