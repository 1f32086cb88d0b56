/*
 * Releases the one-second lock that ProfileImageLikeClickListener sets on a profile image's like
 * button. When run, it clears the shared flag and enables the holder's like button again, so a
 * later tap can send another invite. Its timing comes only from the 1000 ms delay used when it is
 * posted.
 */
package app.chat.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ImageLikeResetRunnable implements Runnable {
    public final BooleanRef liked;
    public final ProfileAdapter.ProfileImageViewHolder holder;

    public ImageLikeResetRunnable(BooleanRef liked, ProfileAdapter.ProfileImageViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BooleanRef liked = this.liked;
        ProfileAdapter.ProfileImageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(liked, "$isImageLikeClicked");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        liked.element = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
