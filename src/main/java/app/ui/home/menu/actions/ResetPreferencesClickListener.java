/*
 * Reset button handler for the preferences screen that reuses the fragment's GenericBottomDialog
 * as a confirmation prompt. Each accepted click rewrites the dialog's title, message and button
 * label, binds the button to a LaunchSettingsJob for this fragment, and shows the dialog under the
 * tag Reset Preferences in the child fragment manager.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import com.brirafen.app.ui.home.menu.PreferencesFragment.LaunchSettingsJob;
import com.brirafen.app.ui.home.menu.PreferencesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPreferencesClickListener implements View.OnClickListener {
    public final PreferencesFragment fragment;

    public ResetPreferencesClickListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override
    public final void onClick(View view) {
        PreferencesFragment preferencesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        // Clicks are ignored entirely unless the fragment's showErrorMessages flag is true.
        if (preferencesFragment.showErrorMessages) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            GenericBottomDialog genericBottomDialog = preferencesFragment.genericBottomDialog;
            if (genericBottomDialog != null) {
                genericBottomDialog.setTitle("Reset");
                genericBottomDialog.setMessage("Are you sure you want to reset your preferences?");
                genericBottomDialog.setButtonText("Yes");
                genericBottomDialog.onButtonClick = new LaunchSettingsJob(preferencesFragment);
                FragmentManager childFragmentManager = preferencesFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Reset Preferences");
                return;
            }
            // Reached only when genericBottomDialog is still null; Kotlin's
            // UninitializedPropertyAccessException is thrown, so throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
            throw null;
        }
    }
}
