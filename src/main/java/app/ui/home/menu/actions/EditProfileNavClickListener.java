/*
 * Handles the back tap on the profile edit screen. It debounces the view with preventDoubleTap and
 * then moves up one destination on the fragment's NavController.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.EditProfileFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The view is debounced before navigating so a quick second tap does not trigger a second
        // navigateUp.
        UtilKt.preventDoubleTap(view);
        NavController navController = fragment.navController;
        // navController is a late-initialised property; if it is unset, this throws
        // UninitializedPropertyAccessException instead of navigating.
        if (navController != null) {
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }


    public final EditProfileFragment fragment;

    public EditProfileNavClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }
}
