package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.model.profile.ProfileImageRV;

import i.u.c.Intrinsics;
import i.u.c.r;

/**
 * Sends an invite for a profile image, guarded against repeat taps.
 */
public final class ProfileImageLikeClickListener implements View.OnClickListener {
    public final r liked;
    public final ProfileImageRV image;
    public final ProfileAdapter.ProfileImageViewHolder holder;
    public final ProfileAdapter owner;

    public ProfileImageLikeClickListener(r liked, ProfileImageRV image, ProfileAdapter.ProfileImageViewHolder holder, ProfileAdapter owner) {
        this.liked = liked;
        this.image = image;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        r liked = this.liked;
        ProfileImageRV image = this.image;
        ProfileAdapter.ProfileImageViewHolder holder = this.holder;
        ProfileAdapter owner = this.owner;
        Intrinsics.f(liked, "$isImageLikeClicked");
        Intrinsics.f(image, "$profileImageRV");
        Intrinsics.f(holder, "this$0");
        Intrinsics.f(owner, "this$1");
        Intrinsics.e(view, "v");
        UtilKt.preventDoubleTap(view);
        if (!liked.h) {
            liked.h = true;
            String question = image.getQuestion();
            // Images without a question send nothing, yet they still go through the disable and
            // reset cycle below.
            if (question != null) {
                ProfileAdapter.ProfileAdapterListener profileAdapterListener = owner.listener;
                String image2 = image.getImage();
                String question_id = image.getQuestion_id();
                if (question_id == null) {
                    // A missing question_id is sent as an empty string rather than null.
                    question_id = "";
                }
                profileAdapterListener.onSendInvite(image2, question, question_id);
            }
            // The button is disabled and reset after 1000 ms whether or not an invite was sent.
            holder.binding.likeButton.setEnabled(false);
            holder.binding.likeButton.postDelayed(new ImageLikeResetRunnable(liked, holder), 1000);
        }
    }
}
