/*
 * Releases the one-second lock that PromptLikeClickListener sets on an audio prompt's like button.
 * When run, it clears the shared liked flag and enables the holder's like button again, so another
 * audio reply can be sent. When it runs depends on the 1000 ms delay used when it is posted.
 */
package app.chat.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class LikeResetRunnable implements Runnable {
    public final BooleanRef liked;
    public final ProfileAdapter.AudioPromptViewHolder holder;

    public LikeResetRunnable(BooleanRef liked, ProfileAdapter.AudioPromptViewHolder holder) {
        this.liked = liked;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BooleanRef liked = this.liked;
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(liked, "$isAudioLiked");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        liked.element = false;
        holder.binding.likeButton.setEnabled(true);
    }
}
