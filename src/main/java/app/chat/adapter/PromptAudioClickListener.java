/*
 * Plays or resumes an invite's audio prompt from a view holder. A tap does nothing unless the
 * shared AudioHandler holds a prompt file. Otherwise, any running PlaybackTask is cancelled first.
 * Then either a new MediaPlayer is built, loaded and started, or the existing one gets an
 * AudioProgressTimer for its remaining time and resumes. After a successful path, the play button
 * is hidden and the pause button shown.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import com.brirafen.app.data.model.profile.AudioHandler;

import java.io.File;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class PromptAudioClickListener implements View.OnClickListener {


    public final AudioPromptController owner;
    public final AudioPromptController.InviteMessageViewHolder holder;

    public PromptAudioClickListener(AudioPromptController owner, AudioPromptController.InviteMessageViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        AudioPromptController this$0 = this.owner;
        AudioPromptController.InviteMessageViewHolder this$1 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullExpressionValue(it, "v");
        UtilKt.preventDoubleTap(it);
        // Without a prompt file, the tap changes nothing, not even the buttons.
        if (this$0.audioHandler.getPromptAudioFile() != null) {
            AudioPromptController.PlaybackTask audioPromptTask = this$0.audioPromptTask;
            if (audioPromptTask != null) {
                Intrinsics.checkNotNull(audioPromptTask);
                // The running PlaybackTask is cancelled before any player work, so it cannot keep
                // acting while the new or resumed playback starts.
                audioPromptTask.cancel();
            }
            // From here on, the handler is reached through the holder's own controller rather than
            // through the listener's owner.
            if (this$1.owner.audioHandler.getPromptAudioFile() != null) {
                // A null player means nothing has been set up yet, so a fresh one is built;
                // otherwise the stored player is resumed.
                if (this$1.owner.audioHandler.getMediaPlayer() == null) {
                    // Progress restarts at 0.0 only for a new player; resuming keeps the stored
                    // value.
                    this$1.owner.audioHandler.setAudioPromptProgress(0.0f);
                    this$1.owner.audioHandler.setMediaPlayer(new MediaPlayer());
                    MediaPlayer mediaPlayer = this$1.owner.audioHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer);
                    MediaPlayer player = mediaPlayer;
                    // The handler already holds the new player before this block. A failure in
                    // setDataSource or prepare is printed, the player is released and cleared,
                    // and the buttons stay as they are.
                    try {
                        File promptAudioFile = this$1.owner.audioHandler.getPromptAudioFile();
                        Intrinsics.checkNotNull(promptAudioFile);
                        player.setDataSource(promptAudioFile.getPath());
                        player.prepare();
                        player.setOnPreparedListener(new AudioPreparedListener(this$1.owner, this$1));
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        player.release();
                        this$1.owner.audioHandler.setMediaPlayer(null);
                        return;
                    }
                } else {
                    AudioHandler audioHandler = this$1.owner.audioHandler;
                    MediaPlayer mediaPlayer2 = this$1.owner.audioHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer2);
                    int duration = mediaPlayer2.getDuration();
                    MediaPlayer mediaPlayer3 = this$1.owner.audioHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer3);
                    // The timer length is the time still to play: for a 20,000 ms prompt at
                    // position 5,000 ms, the timer is 15,000 ms.
                    audioHandler.setCountDownTimer(new AudioProgressTimer(this$1.owner, this$1, (long) (duration - mediaPlayer3.getCurrentPosition())));
                    CountDownTimer countDownTimer = this$1.owner.audioHandler.getCountDownTimer();
                    Intrinsics.checkNotNull(countDownTimer);
                    countDownTimer.start();
                    MediaPlayer mediaPlayer4 = this$1.owner.audioHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer4);
                    mediaPlayer4.start();
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the play button hides and the pause
            // button shows.
            this$1.binding.invitePlayRecording.setVisibility(8);
            this$1.binding.invitePauseRecording.setVisibility(0);
        }
    }
}
