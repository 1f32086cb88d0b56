package app.chat.adapter;

import i.u.c.Intrinsics;
import i.u.c.r;

/**
 * Clears the icebreaker like guard and re-enables its like button.
 */
public final class IceBreakerResetRunnable implements Runnable {
    public final r liked;
    public final ProfileAdapter.IcebreakerViewHolder holder;

    public IceBreakerResetRunnable(r liked, ProfileAdapter.IcebreakerViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        r liked = this.liked;
        ProfileAdapter.IcebreakerViewHolder holder = this.holder;
        Intrinsics.f(liked, "$isIcebreakerLiked");
        Intrinsics.f(holder, "this$0");
        // Posted 1000 ms after an icebreaker like. It restores both the flag and the button state.
        liked.h = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
