/*
 * Sends a settle-down like once, then locks the button briefly. The liked flag is a Ref.BooleanRef
 * shared with SettleDownResetRunnable. The first tap sets the flag, calls onSettleDownLike with
 * the text and disables the button. A reset is then posted that clears both.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SettleDownLikeClickListener implements View.OnClickListener {


    public final Ref.BooleanRef isSettleDownLiked;
    public final AudioPromptController owner;
    public final String settleDown;
    public final AudioPromptController.SettleDownViewHolder holder;

    public SettleDownLikeClickListener(Ref.BooleanRef isSettleDownLiked, AudioPromptController owner, String settleDown, AudioPromptController.SettleDownViewHolder holder) {
        this.isSettleDownLiked = isSettleDownLiked;
        this.owner = owner;
        this.settleDown = settleDown;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Ref.BooleanRef isSettleDownLiked = this.isSettleDownLiked;
        AudioPromptController this$0 = this.owner;
        String $settleDown = this.settleDown;
        AudioPromptController.SettleDownViewHolder this$1 = this.holder;
        Intrinsics.checkNotNullParameter(isSettleDownLiked, "$isSettleDownLiked");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($settleDown, "$settleDown");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        UtilKt.preventDoubleTap(v);
        // While the shared flag is still true, any further tap returns without calling the
        // listener again.
        if (!isSettleDownLiked.element) {
            isSettleDownLiked.element = true;
            this$0.promptActionListener.onSettleDownLike($settleDown);
            // Button stays disabled for a second to ignore repeated taps.
            this$1.binding.settleDownButton.setEnabled(false);
            // The same ref and holder go to the reset runnable, which clears the flag and
            // re-enables the button after 1000 ms.
            this$1.binding.settleDownButton.postDelayed(new SettleDownResetRunnable(isSettleDownLiked, this$1), 1000);
        }
    }
}
