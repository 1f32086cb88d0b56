package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.util.helpers.AppHelpers;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the general info screen with showAboutProfile set to true; otherwise it matches the Hide
 * listener.
 */
public final class AboutProfileShowListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public AboutProfileShowListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Taps are ignored while the fragment is not active.
        if (this$0.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            this$0.getHomeViewModel().aboutProfileVisible = false;
            NavController navController = this$0.navController;
            if (navController != null) {
                AppHelpers.navigateWithBooleanArg("showAboutProfile", true, navController, R.id.start_general_info_fragment, null);
            } else {
                // If navController was never set, the click ends in an exception.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
