/*
 * Click handler that, while its EditProfileFragment is active, clears the home view model's
 * aboutProfileVisible flag and opens the general info screen with showAboutProfile set to true;
 * the argument value is its only difference from AboutProfileHideListener.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.util.helpers.AppHelpers;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutProfileShowListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public AboutProfileShowListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The handler does nothing while isActive is false, so taps made during that state are
        // dropped, not queued.
        if (fragment.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            fragment.getHomeViewModel().aboutProfileVisible = false;
            NavController navController = fragment.navController;
            if (navController != null) {
                AppHelpers.navigateWithBooleanArg("showAboutProfile", true, navController, R.id.start_general_info_fragment, null);
            } else {
                // Reached only when navController is null; the call throws, so the throw null that
                // follows never runs.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
