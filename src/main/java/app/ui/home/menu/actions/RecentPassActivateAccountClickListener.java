/*
 * Click handler that reuses the fragment's activateAccountDialog: it fills in the title, message
 * and button text, sets a RecentPassActivateAction as the button callback and shows the dialog in
 * the fragment's child fragment manager.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import androidx.fragment.app.FragmentManager;

public final class RecentPassActivateAccountClickListener implements View.OnClickListener {
    public final RecentPassFragment fragment;

    public RecentPassActivateAccountClickListener(RecentPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        GenericBottomDialog dialog = fragment.activateAccountDialog;
        dialog.setTitle("Activate");
        dialog.setMessage("You are not visible to other members since you deactivated your account. Would you like to reactivate and be discovered by other members?");
        dialog.setButtonText("Yes");
        // The callback is replaced on every click, so each showing runs a new action bound to this
        // fragment.
        dialog.onButtonClick = new RecentPassActivateAction(fragment);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // Shown under the tag "Activate Account Dialog" through UtilKt.showDialogSafely, using the
        // child manager so the dialog belongs to this fragment.
        UtilKt.showDialogSafely(dialog, childFragmentManager, "Activate Account Dialog");
    }
}
