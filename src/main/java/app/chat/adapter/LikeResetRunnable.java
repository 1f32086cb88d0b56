package app.chat.adapter;

import i.u.c.Intrinsics;
import i.u.c.r;

/**
 * Clears the like guard and re-enables the like button.
 */
public final class LikeResetRunnable implements Runnable {
    public final r liked;
    public final ProfileAdapter.AudioPromptViewHolder holder;

    public LikeResetRunnable(r liked, ProfileAdapter.AudioPromptViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        r liked = this.liked;
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        Intrinsics.f(liked, "$isAudioLiked");
        Intrinsics.f(holder, "this$0");
        // This runs 1000 ms after a prompt like, which allows another like on the same holder.
        liked.h = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
