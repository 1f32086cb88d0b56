/*
 * Save button handler for the edit-profile screen: when the fragment's isActive flag is set, it
 * passes the view to preventDoubleTap and then calls saveProfile; otherwise the click is ignored
 * entirely.
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.menu.EditProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public ProfileEditClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        if (editProfileFragment.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            editProfileFragment.saveProfile();
        }
    }
}
