/*
 * Posted with a delay by SettleDownLikeClickListener. It clears the shared Ref.BooleanRef liked
 * flag and re-enables the holder's settle-down button, so the next tap sends a like again.
 */
package app.chat.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SettleDownResetRunnable implements Runnable {

    public final Ref.BooleanRef isSettleDownLiked;
    public final AudioPromptController.SettleDownViewHolder parent;

    public SettleDownResetRunnable(Ref.BooleanRef booleanRef, AudioPromptController.SettleDownViewHolder settleDownViewHolder) {
        this.isSettleDownLiked = booleanRef;
        this.parent = settleDownViewHolder;
    }

    @Override
    public final void run() {
        Ref.BooleanRef isSettleDownLiked = this.isSettleDownLiked;
        AudioPromptController.SettleDownViewHolder parent = this.parent;
        Intrinsics.checkNotNullParameter(isSettleDownLiked, "$isSettleDownLiked");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        // The flag is cleared before the button is enabled, so a tap that lands as soon as the
        // button is usable already passes the listener's check.
        isSettleDownLiked.element = false;
        parent.binding.settleDownButton.setEnabled(true);
    }
}
