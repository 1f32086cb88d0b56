/*
 * Resets an audio prompt row on tap. It calls updatePlayback on the holder and then
 * bindAudioPrompt, so the playback state changes before the row's views are bound again.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PromptReplayClickListener implements View.OnClickListener {
    public final ProfileAdapter.AudioPromptViewHolder holder;

    public PromptReplayClickListener(ProfileAdapter.AudioPromptViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.updatePlayback();
        holder.bindAudioPrompt();
    }
}
