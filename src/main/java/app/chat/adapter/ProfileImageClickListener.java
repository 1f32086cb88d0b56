/*
 * Passes the image of one ProfileImageRV to the ProfileAdapter listener's onImageClicked when its
 * view is tapped. No preventDoubleTap call is made, so repeated taps each reach the listener.
 */
package app.chat.adapter;

import android.view.View;

import com.brirafen.app.data.model.profile.ProfileImageRV;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final ProfileImageRV image;

    public ProfileImageClickListener(ProfileAdapter owner, ProfileImageRV image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter owner = this.owner;
        ProfileImageRV image = this.image;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(image, "$profileImageRV");
        // getImage is called on the captured object at click time, so the listener gets its value
        // at that moment.
        owner.listener.onImageClicked(image.getImage());
    }
}
