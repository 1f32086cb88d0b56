/*
 * Opens the user's own profile from the edit-profile screen, only while the fragment's isActive
 * flag is set. It clears the home view model's shouldRefresh flag and pendingProfile, then takes
 * the ref from the self profile's general information. It then navigates to start_view_profile
 * with a bundle marking the view as the user's own.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse;
import com.brirafen.app.ui.home.menu.EditProfileFragment;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewOwnProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public ViewOwnProfileClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        if (editProfileFragment.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            editProfileFragment.getHomeViewModel().shouldRefresh = false;
            editProfileFragment.getHomeViewModel().pendingProfile = null;
            SelfProfileResponse selfProfileResponse = editProfileFragment.getHomeViewModel().getSelfProfile();
            // A null self profile throws here, before the navigation controller is touched.
            Intrinsics.checkNotNull(selfProfileResponse);
            String refId = selfProfileResponse.getUser().getGeneral_information().getRef();
            Intrinsics.checkNotNullParameter(refId, "refId");
            Intrinsics.checkNotNullParameter(refId, "refId");
            NavController navController = editProfileFragment.navController;
            if (navController == null) {
                // Reached when navController is still null; Kotlin's
                // UninitializedPropertyAccessException is thrown, so throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // Every argument is a constant except refId, and ownProfile is the only flag set to
            // true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("sendInvite", false);
            bundle.putBoolean("ownProfile", true);
            bundle.putBoolean("isConnection", false);
            bundle.putString("refId", refId);
            bundle.putInt("conversationId", -1);
            bundle.putBoolean("isFromInvites", false);
            bundle.putBoolean("isLikedUser", false);
            bundle.putInt("reply_id", 0);
            bundle.putInt("invitesProfilePosition", -1);
            bundle.putBoolean("isFromSelect", false);
            bundle.putInt("position", 0);
            // The third argument passes no NavOptions.
            navController.navigate(R.id.start_view_profile, bundle, null);
        }
    }
}
