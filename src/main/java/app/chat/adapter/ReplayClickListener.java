/*
 * Debounces a tap on the holder's replay control. It then calls updatePlayback before
 * bindAudioPrompt, so the prompt is bound only after the playback state has been updated.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReplayClickListener implements View.OnClickListener {

    public final AudioPromptController.InviteMessageViewHolder owner;

    public ReplayClickListener(AudioPromptController.InviteMessageViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        AudioPromptController.InviteMessageViewHolder this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "v");
        UtilKt.preventDoubleTap(it);
        this$0.updatePlayback();
        this$0.bindAudioPrompt();
    }
}
