/*
 * Starts or resumes playback of the recorded prompt audio held by the ProfileAdapter's
 * audioPromptHandler, then swaps the holder's play button for its pause button. When there is no
 * MediaPlayer, it creates one, loads the recording and registers PromptPreparedListener, which
 * starts the progress timer. When a player already exists, it resumes that player and starts a
 * PromptProgressTimer for the time remaining. The handler's MediaPlayer and CountDownTimer are
 * shared state that the other prompt listeners also read and replace.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import com.brirafen.app.data.model.profile.AudioHandler;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PromptPlayClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final ProfileAdapter.AudioPromptViewHolder holder;

    public PromptPlayClickListener(ProfileAdapter owner, ProfileAdapter.AudioPromptViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter owner = this.owner;
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // If there is no handler or no recording file, nothing changes, including the buttons.
        if (owner.audioPromptHandler != null && owner.audioPromptHandler.getPromptAudioFile() != null) {
            // A pending invite playback is cancelled before this playback starts.
            ProfileAdapter.PlaybackTask playbackTask = owner.getInvitePlaybackTask();
            if (playbackTask != null) {
                playbackTask.cancel();
            }
            if (owner.audioPromptHandler.getPromptAudioFile() != null) {
                if (owner.audioPromptHandler.getMediaPlayer() == null) {
                    // Progress is reset to zero only when a new player is built. A resumed player
                    // keeps its progress.
                    owner.audioPromptHandler.setAudioPromptProgress(0.0f);
                    // The new player is stored on the handler before loading, so the failure path
                    // below must remove it again.
                    owner.audioPromptHandler.setMediaPlayer(new MediaPlayer());
                    MediaPlayer mediaPlayer = owner.audioPromptHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer);
                    MediaPlayer mediaPlayer2 = mediaPlayer;
                    try {
                        File promptAudioFile = owner.audioPromptHandler.getPromptAudioFile();
                        Intrinsics.checkNotNull(promptAudioFile);
                        mediaPlayer2.setDataSource(promptAudioFile.getPath());
                        // prepare loads the file synchronously before start is called.
                        mediaPlayer2.prepare();
                        mediaPlayer2.setOnPreparedListener(new PromptPreparedListener(owner, holder));
                        mediaPlayer2.start();
                    } catch (Exception e) {
                        // Failures are printed, the player is released and the play and pause
                        // buttons stay as they are.
                        e.printStackTrace();
                        mediaPlayer2.release();
                        // The handler's player is set back to null after release, so the next tap
                        // builds a new player instead of reusing a released one.
                        owner.audioPromptHandler.setMediaPlayer(null);
                        return;
                    }
                } else {
                    AudioHandler audioHandler = owner.audioPromptHandler;
                    MediaPlayer mediaPlayer3 = audioHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer3);
                    int duration = mediaPlayer3.getDuration();
                    MediaPlayer mediaPlayer4 = owner.audioPromptHandler.getMediaPlayer();
                    Intrinsics.checkNotNull(mediaPlayer4);
                    // The timer covers only the time left. For example, a 30000 ms clip paused at
                    // 12000 ms gets an 18000 ms timer.
                    audioHandler.setCountDownTimer(new PromptProgressTimer(owner, holder, duration - mediaPlayer4.getCurrentPosition()));
                    // The timer is read back from the handler and started only if it is non-null.
                    CountDownTimer countDownTimer = owner.audioPromptHandler.getCountDownTimer();
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    MediaPlayer mediaPlayer5 = owner.audioPromptHandler.getMediaPlayer();
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.start();
                    }
                }
            }
            // The button swap runs after both the new-player branch and the resume branch, but not
            // after a load failure, which returns early.
            holder.getBinding().playRecording.setVisibility(View.GONE);
            holder.getBinding().pauseRecording.setVisibility(View.VISIBLE);
        }
    }
}
