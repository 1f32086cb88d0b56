/*
 * Opens a bottom-sheet dialog asking a deactivated member to reactivate their account. The
 * fragment owns the dialog instance. This listener only refills the dialog's title, message,
 * button text and button action on each tap, then shows it through the fragment's child
 * FragmentManager.
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;

public final class ActivateAccountClickListener implements View.OnClickListener {
    public final SelectFragment fragment;

    public ActivateAccountClickListener(SelectFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        GenericBottomDialog activateAccountDialog = this.fragment.activateAccountDialog;
        // The fragment must set the dialog field before any tap; if it is still null, Kotlin's
        // UninitializedPropertyAccessException is thrown.
        if (activateAccountDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activateAccountDialog");
        }
        activateAccountDialog.setTitle("Activate");
        activateAccountDialog.setMessage("You are not visible to other members since you deactivated your account. Would you like to reactivate and be discovered by other members?");
        activateAccountDialog.setButtonText("Yes");
        activateAccountDialog.onButtonClick = new SelectActivateAccountAction(this.fragment);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        UtilKt.showDialogSafely(activateAccountDialog, childFragmentManager, "Activate Account Dialog");
    }
}
