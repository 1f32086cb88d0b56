/*
 * Handles a tap on DiscoverFragment by filling the fragment's reusable bottom dialog with
 * reactivation text and showing it through the fragment's child fragment manager. Confirming in
 * the dialog runs an ActivateAccountAction bound to the same fragment.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;

public final class ActivateAccountClickListener2 implements View.OnClickListener {
    public final DiscoverFragment owner;

    public ActivateAccountClickListener2(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        GenericBottomDialog genericBottomDialog = owner.activateAccountDialog;
        if (genericBottomDialog != null) {
            // The same dialog instance is reused, so its title, message, button text and callback
            // are set again on every tap before it is shown.
            genericBottomDialog.setTitle("Activate");
            genericBottomDialog.setMessage("You are not visible to other members since you deactivated your account. Would you like to reactivate and be discovered by other members?");
            genericBottomDialog.setButtonText("Yes");
            genericBottomDialog.onButtonClick = new ActivateAccountAction(owner);
            androidx.fragment.app.FragmentManager childFragmentManager = owner.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The tag passed here names the dialog inside the child fragment manager.
            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Activate Account Dialog");
            return;
        }
        // Reached only when activateAccountDialog was never assigned. The call throws, so the
        // fragment must set the dialog before this listener can fire.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activateAccountDialog");
        throw null;
    }
}
