/*
 * Click handler that reuses the edit-audio-prompt fragment's shared two-button dialog to confirm
 * deleting a recording. Each click rewrites the dialog's message, large-message flag and button
 * labels, binds Okay to an AudioPromptResetAction for this fragment, then shows the dialog under
 * the tag ShowDialog in the child fragment manager.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.billing.UtilKt;
import app.ui.dialog.TwoButtonNoTitleDialogFragment;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecordingClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public DeleteRecordingClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        TwoButtonNoTitleDialogFragment twoButtonNoTitleDialogFragment = editAudioPromptFragment.genericTwoButtonNoTitleDialog;
        if (twoButtonNoTitleDialogFragment != null) {
            twoButtonNoTitleDialogFragment.largeMessage = true;
            twoButtonNoTitleDialogFragment.setMessage("Would you like to delete this recording ?");
            twoButtonNoTitleDialogFragment.setLeftButtonText("Cancel");
            twoButtonNoTitleDialogFragment.setRightButtonText("Okay");
            // Only the right-hand Okay button gets a callback here; this handler sets no action
            // for the left-hand button.
            twoButtonNoTitleDialogFragment.onRightClick = new AudioPromptResetAction(editAudioPromptFragment);
            FragmentManager childFragmentManager = editAudioPromptFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(twoButtonNoTitleDialogFragment, childFragmentManager, "ShowDialog");
            return;
        }
        // Reached only when genericTwoButtonNoTitleDialog is still null; Kotlin's
        // UninitializedPropertyAccessException is thrown, so throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("genericTwoButtonNoTitleDialog");
        throw null;
    }
}
