/*
 * Handles the like button on a profile image. On a tap outside the lock window, it sends an invite
 * to the ProfileAdapter listener if the image carries a question. It then disables the button and
 * posts ImageLikeResetRunnable, which clears the shared flag and enables the button again after
 * 1000 ms.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.model.profile.ProfileImageRV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ProfileImageLikeClickListener implements View.OnClickListener {
    public final BooleanRef liked;
    public final ProfileImageRV image;
    public final ProfileAdapter.ProfileImageViewHolder holder;
    public final ProfileAdapter owner;

    public ProfileImageLikeClickListener(BooleanRef liked, ProfileImageRV image, ProfileAdapter.ProfileImageViewHolder holder, ProfileAdapter owner) {
        this.liked = liked;
        this.image = image;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef liked = this.liked;
        ProfileImageRV image = this.image;
        ProfileAdapter.ProfileImageViewHolder holder = this.holder;
        ProfileAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(liked, "$isImageLikeClicked");
        Intrinsics.checkNotNullParameter(image, "$profileImageRV");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(owner, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        UtilKt.preventDoubleTap(view);
        // While the shared flag is true, taps are ignored, so the invite is sent at most once per
        // lock window.
        if (!liked.element) {
            liked.element = true;
            String question = image.getQuestion();
            // An image without a question sends nothing, but the button is still locked for one
            // second below.
            if (question != null) {
                ProfileAdapter.ProfileAdapterListener profileAdapterListener = owner.listener;
                String image2 = image.getImage();
                String question_id = image.getQuestion_id();
                // A missing question id is replaced with an empty string before onSendInvite is
                // called.
                if (question_id == null) {
                    question_id = "";
                }
                profileAdapterListener.onSendInvite(image2, question, question_id);
            }
            // The button is disabled and the reset is posted whether or not an invite was sent.
            holder.binding.likeButton.setEnabled(false);
            holder.binding.likeButton.postDelayed(new ImageLikeResetRunnable(liked, holder), 1000);
        }
    }
}
