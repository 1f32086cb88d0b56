/*
 * Sends an audio reply to an audio prompt when its like button is tapped, using the recording held
 * by the ProfileAdapter's audioPromptHandler. Before sending, it cancels any invitePlaybackTask
 * and, if the handler's player is playing, calls updatePlayback on the holder. After the reply is
 * handed to the listener, it disables the button and posts LikeResetRunnable, which clears the
 * shared flag and enables the button again 1000 ms later.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.model.AudioPrompt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class PromptLikeClickListener implements View.OnClickListener {
    public final BooleanRef liked;
    public final ProfileAdapter owner;
    public final ProfileAdapter.AudioPromptViewHolder holder;
    public final AudioPrompt prompt;

    public PromptLikeClickListener(BooleanRef liked, ProfileAdapter owner, ProfileAdapter.AudioPromptViewHolder holder, AudioPrompt prompt) {
        this.liked = liked;
        this.owner = owner;
        this.holder = holder;
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef liked = this.liked;
        ProfileAdapter owner = this.owner;
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        AudioPrompt prompt = this.prompt;
        Intrinsics.checkNotNullParameter(liked, "$isAudioLiked");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(prompt, "$audioPrompt");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        UtilKt.preventDoubleTap(view);
        // Taps that arrive while the flag is set do nothing.
        if (!liked.element) {
            liked.element = true;
            // Any pending invite playback is cancelled before the reply is prepared.
            ProfileAdapter.PlaybackTask playbackTask = owner.invitePlaybackTask;
            if (playbackTask != null) {
                playbackTask.cancel();
            }
            MediaPlayer mediaPlayer = owner.audioPromptHandler.getMediaPlayer();
            // updatePlayback is called only when a player exists and is actually playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                holder.updatePlayback();
            }
            // The reply is sent only when a recording file exists in the handler.
            if (owner.audioPromptHandler.getPromptAudioFile() != null) {
                holder.bindAudioPrompt();
                ProfileAdapter.ProfileAdapterListener profileAdapterListener = owner.listener;
                String question = prompt.getQuestion();
                // The question, audio URL and recording file must be non-null. Each checkNotNull
                // throws before onSendAudioReply is reached if one of them is null.
                Intrinsics.checkNotNull(question);
                // The question id is turned into text with String.valueOf before it is passed on.
                String valueOf = String.valueOf(prompt.getQuestion_id());
                String audio_url = prompt.getAudio_url();
                Intrinsics.checkNotNull(audio_url);
                File promptAudioFile2 = owner.audioPromptHandler.getPromptAudioFile();
                Intrinsics.checkNotNull(promptAudioFile2);
                profileAdapterListener.onSendAudioReply(question, valueOf, audio_url, promptAudioFile2);
                holder.binding.likeButton.setEnabled(false);
                // The lock is applied only on this path, after onSendAudioReply has been called.
                holder.binding.likeButton.postDelayed(new LikeResetRunnable(liked, holder), 1000);
            }
        }
    }
}
