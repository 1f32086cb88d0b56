/*
 * Click handler that, while its EditProfileFragment is active, clears the home view model's
 * aboutProfileVisible flag and navigates to the general info screen with the showAboutProfile
 * argument set to false.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.util.helpers.AppHelpers;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutProfileHideListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public AboutProfileHideListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Taps that arrive while the fragment's isActive flag is false are ignored entirely, with
        // no flag change and no navigation.
        if (fragment.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            fragment.getHomeViewModel().aboutProfileVisible = false;
            NavController navController = fragment.navController;
            if (navController != null) {
                AppHelpers.navigateWithBooleanArg("showAboutProfile", false, navController, R.id.start_general_info_fragment, null);
            } else {
                // A null navController makes this call throw an
                // UninitializedPropertyAccessException naming the property, so the throw null
                // below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
