/*
 * Click handler for RequestedFragment's activate control: it fills the fragment's
 * activateAccountDialog with a reactivation prompt, wires its Yes button to an
 * ActivateAccountAction for this fragment, and shows it through the child fragment manager.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.RequestedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedActivateClickListener implements View.OnClickListener {
    public final RequestedFragment fragment;

    public RequestedActivateClickListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        GenericBottomDialog genericBottomDialog = fragment.activateAccountDialog;
        if (genericBottomDialog != null) {
            genericBottomDialog.setTitle("Activate");
            genericBottomDialog.setMessage("You are not visible to other members since you deactivated your account. Would you like to reactivate and be discovered by other members?");
            genericBottomDialog.setButtonText("Yes");
            // The button handler is reassigned on every click, so the dialog shown always carries
            // an ActivateAccountAction bound to this fragment.
            genericBottomDialog.onButtonClick = new ActivateAccountAction(fragment);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Activate Account Dialog");
            return;
        }
        // Reached only when activateAccountDialog is null; the call throws, leaving the throw null
        // below unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("activateAccountDialog");
        throw null;
    }
}
