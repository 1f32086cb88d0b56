/*
 * Opens an account action sheet from the fragment. After preventDoubleTap, it labels the
 * fragment's actionBottomDialog with Logout and Delete Account. It binds the two callbacks to a
 * new ShowLogoutDialog and a new ShowDeleteAccountDialog for the same fragment, and shows the
 * sheet through the child fragment manager under the tag ActionDialog. The callbacks are replaced
 * on every tap.
 */
package app.quabelio;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brirafen.app.ui.profileState.QuabeLioFragment;

import app.ui.dialog.ActionSheetDialogFragment;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final QuabeLioFragment fragment;

    public ActionDialogClickListener(QuabeLioFragment quabeLioFragment) {
        this.fragment = quabeLioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuabeLioFragment quabeLioFragment = this.fragment;
        Intrinsics.checkNotNullParameter(quabeLioFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        ActionSheetDialogFragment actionSheetDialogFragment = quabeLioFragment.actionBottomDialog;
        if (actionSheetDialogFragment != null) {
            actionSheetDialogFragment.setFirstActionText("Logout");
            actionSheetDialogFragment.setSecondActionText("Delete Account");
            actionSheetDialogFragment.firstActionCallback = new ShowLogoutDialog(quabeLioFragment);
            actionSheetDialogFragment.secondActionCallback = new ShowDeleteAccountDialog(quabeLioFragment);
            FragmentManager childFragmentManager = quabeLioFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(actionSheetDialogFragment, childFragmentManager, "ActionDialog");
            return;
        }
        // An unset dialog field throws the Kotlin uninitialized-property exception, and nothing is
        // shown.
        Intrinsics.throwUninitializedPropertyAccessException("actionBottomDialog");
        throw null;
    }
}
