/*
 * Releases the one-second lock that IceBreakerLikeClickListener sets on an ice breaker's like
 * button. When run, it clears the shared liked flag and enables the holder's like button again, so
 * the next tap can send another invite. It does nothing else; when it runs depends on the 1000 ms
 * delay used when it is posted.
 */
package app.chat.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class IceBreakerResetRunnable implements Runnable {
    public final BooleanRef liked;
    public final ProfileAdapter.IcebreakerViewHolder holder;

    public IceBreakerResetRunnable(BooleanRef liked, ProfileAdapter.IcebreakerViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BooleanRef liked = this.liked;
        ProfileAdapter.IcebreakerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(liked, "$isIcebreakerLiked");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        liked.element = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
