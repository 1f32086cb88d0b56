/*
 * Handles the delete-account submit button by putting the fragment's shared GenericBottomDialog to
 * one of two uses. With a reason selected, it stores the optional feedback text and a confirmation
 * message on the fragment and shows a confirm dialog whose button runs DeleteAccountAction. With
 * no reason selected it shows an error prompt asking for one. Both paths require
 * genericBottomDialog to have been set before the click.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.DeleteAccountBinding;
import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.DeleteAccountFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountSubmitListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountSubmitListener(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // -1 marks that no reason has been chosen; DeleteReasonClickListener replaces it with a
        // real reason id, for example 5, which sends the click down the confirmation path.
        if (fragment.selectedReasonId != -1) {
            DeleteAccountBinding deleteAccountBinding = fragment.binding;
            // Throws if the binding is null, so the optional message is read only while the
            // fragment holds a view binding and before any dialog is touched.
            Intrinsics.checkNotNull(deleteAccountBinding);
            fragment.feedbackText = deleteAccountBinding.optionalMessage.getText().toString();
            String string = fragment.getString(R.string.delete_account_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_account_message)");
            fragment.confirmationMessage = string;
            GenericBottomDialog genericBottomDialog = fragment.genericBottomDialog;
            if (genericBottomDialog != null) {
                genericBottomDialog.setTitle("Delete");
                genericBottomDialog.setMessage(fragment.confirmationMessage);
                genericBottomDialog.setButtonText("Delete Now");
                // The button handler is replaced on every confirm-path click with a new
                // DeleteAccountAction bound to this fragment.
                genericBottomDialog.onButtonClick = new DeleteAccountAction(fragment);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The tags Delete Account here and Delete Account Reason below distinguish the two
                // uses of the same dialog in the child fragment manager.
                UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Delete Account");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
            throw null;
        }
        // In this branch nothing is written to the fragment; the dialog is only retitled and
        // reworded to ask for a reason first.
        GenericBottomDialog genericBottomDialog2 = fragment.genericBottomDialog;
        if (genericBottomDialog2 != null) {
            genericBottomDialog2.setTitle("Oops!");
            genericBottomDialog2.setMessage("Please choose an option before tapping 'Delete Permanently'.");
            genericBottomDialog2.setButtonText("Ok");
            FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            UtilKt.showDialogSafely(genericBottomDialog2, childFragmentManager2, "Delete Account Reason");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
        throw null;
    }
}
