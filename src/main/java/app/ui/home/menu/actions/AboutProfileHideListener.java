package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.util.helpers.AppHelpers;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the general info screen with showAboutProfile set to false; the Show listener differs only
 * in passing true.
 */
public final class AboutProfileHideListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public AboutProfileHideListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Taps while the fragment is not active are ignored, with no state change or navigation.
        if (this$0.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            // Cleared before navigating, so the flag is already false when the destination starts.
            this$0.getHomeViewModel().aboutProfileVisible = false;
            NavController navController = this$0.navController;
            if (navController != null) {
                AppHelpers.navigateWithBooleanArg("showAboutProfile", false, navController, R.id.start_general_info_fragment, null);
            } else {
                // Reached only if navController was never set; the click then ends in an
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
