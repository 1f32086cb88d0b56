package app.chat.adapter;

import i.u.c.Intrinsics;
import i.u.c.r;

/**
 * Clears the image like guard and re-enables the image like button.
 */
public final class ImageLikeResetRunnable implements Runnable {
    public final r liked;
    public final ProfileAdapter.ProfileImageViewHolder holder;

    public ImageLikeResetRunnable(r liked, ProfileAdapter.ProfileImageViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        r liked = this.liked;
        ProfileAdapter.ProfileImageViewHolder holder = this.holder;
        Intrinsics.f(liked, "$isImageLikeClicked");
        Intrinsics.f(holder, "this$0");
        // Runs 1000 ms after an image like, so further likes on this image are accepted again.
        liked.h = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
