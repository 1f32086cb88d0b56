/*
 * Runs on every global layout pass of SendReplyActivity to react to the soft keyboard. The gap is
 * UtilKt.sharedCounter minus the bottom of the root view, and a gap under 15% of sharedCounter
 * takes the small-gap branch. containerGravity is a one-element array owned by the caller and
 * holds -1 or 48 between calls. On a large gap, the image or icebreaker area is resized to fit
 * between topLayout and sendParent, and the slot is set to 48.
 */
package app.callbacks;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.billing.UtilKt;

import com.brirafen.app.data.enums.MessageType;
import com.brirafen.app.ui.SendReplyActivity;
import com.google.android.material.imageview.ShapeableImageView;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SendReplyActivity activity;
    public final int[] containerGravity;

    public KeyboardLayoutListener(SendReplyActivity sendReplyActivity, int[] containerGravity) {
        this.activity = sendReplyActivity;
        this.containerGravity = containerGravity;
    }

    @Override
    public final void onGlobalLayout() {
        SendReplyActivity sendReplyActivity = this.activity;
        int[] containerGravity = this.containerGravity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerGravity, "$containerGravity");
        int keyboardGap = UtilKt.sharedCounter - sendReplyActivity.getBinding().getRoot().getBottom();
        int top = sendReplyActivity.getBinding().sendParent.getTop() - sendReplyActivity.getBinding().topLayout.getBottom();
        // Example: sharedCounter 2000 and root bottom 1900 give a gap of 100, which is below 300,
        // so this branch runs. If the slot is not -1 it is only reset to -1; if it is already -1,
        // the window soft-input mode is set to 5.
        if (keyboardGap < UtilKt.sharedCounter * 0.15) {
            if (containerGravity[0] != -1) {
                containerGravity[0] = -1;
            } else {
                sendReplyActivity.getWindow().setSoftInputMode(5);
            }
        } else {
            MessageType messageType = sendReplyActivity.messageType;
            if (messageType == MessageType.image_message) {
                ViewGroup.LayoutParams layoutParams = sendReplyActivity.getBinding().layoutImage.getLayoutParams();
                // The image area fills the free space minus 40 dp. Example: top 1200 px at a
                // density of 3, where 40 dp is 120 px, gives a height of 1080 px.
                layoutParams.height = top - UtilKt.dpToPx(40, sendReplyActivity);
                sendReplyActivity.getBinding().layoutImage.setLayoutParams(layoutParams);
                ShapeableImageView shapeableImageView = sendReplyActivity.getBinding().inviteImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.inviteImage");
                sendReplyActivity.loadImage(shapeableImageView, sendReplyActivity.imageUrl);
            } else {
                if (messageType == MessageType.icebreaker) {
                    ViewGroup.LayoutParams layoutParams = sendReplyActivity.getBinding().replyType.getLayoutParams();
                    int maxHeight = top - UtilKt.dpToPx(60, sendReplyActivity);
                    // The reply area is only ever shrunk here. Its height is capped at the free
                    // space minus 60 dp when its measured height is larger; otherwise its params
                    // are set back unchanged.
                    if (sendReplyActivity.getBinding().replyType.getMeasuredHeight() > maxHeight) {
                        layoutParams.height = maxHeight;
                    }
                    sendReplyActivity.getBinding().replyType.setLayoutParams(layoutParams);
                }
            }
            // Setting 48 after any large gap means the next small gap first takes the reset branch
            // instead of changing the soft-input mode.
            containerGravity[0] = 48;
        }
    }
}
