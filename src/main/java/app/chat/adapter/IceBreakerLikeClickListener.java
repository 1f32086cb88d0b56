/*
 * Sends an audio invite for one ice breaker when its like button is tapped, then locks the button
 * for one second. The lock is a BooleanRef shared with IceBreakerResetRunnable. This listener sets
 * the flag and disables the button. The runnable, posted to the button 1000 ms later, clears the
 * flag and enables the button again.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.model.IceBreaker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class IceBreakerLikeClickListener implements View.OnClickListener {
    public final BooleanRef liked;
    public final ProfileAdapter owner;
    public final IceBreaker icebreaker;
    public final ProfileAdapter.IcebreakerViewHolder holder;

    public IceBreakerLikeClickListener(BooleanRef liked, ProfileAdapter owner, IceBreaker icebreaker, ProfileAdapter.IcebreakerViewHolder holder) {
        this.liked = liked;
        this.owner = owner;
        this.icebreaker = icebreaker;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef liked = this.liked;
        ProfileAdapter owner = this.owner;
        IceBreaker icebreaker = this.icebreaker;
        ProfileAdapter.IcebreakerViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(liked, "$isIcebreakerLiked");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(icebreaker, "$icebreaker");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        UtilKt.preventDoubleTap(view);
        // Taps that arrive while the flag is still true do nothing, so at most one invite goes out
        // per lock window for this flag.
        if (!liked.element) {
            liked.element = true;
            // The question, answer and answer id are read from the captured IceBreaker at click
            // time.
            owner.listener.onSendAudioInvite(icebreaker.getQuestion(), icebreaker.getAnswer(), icebreaker.getAnswer_id());
            holder.binding.likeButton.setEnabled(false);
            // The reset is posted to the button's own message queue with a delay of 1000 ms, after
            // the button has been disabled.
            holder.binding.likeButton.postDelayed(new IceBreakerResetRunnable(liked, holder), 1000);
        }
    }
}
