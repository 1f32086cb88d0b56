/*
 * Play button handler for the edit-audio-prompt fragment; it does nothing while the fragment has
 * no audioFile. When the fragment has no player yet, a click builds a MediaPlayer from the file's
 * path and prepares it synchronously. When a player already exists, a click starts a countdown for
 * the remaining playback time, starts the player and sets recordingState to PAUSE. The player, the
 * countdown and recordingState live on the fragment, so they are shared with every other callback
 * that holds it.
 */
package app.ui.home.menu.actions;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.brirafen.app.data.enums.RecordingState;
import app.ui.binding.VoiceRecordingBinding;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayPauseClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public AudioPlayPauseClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        File file = editAudioPromptFragment.audioFile;
        if (file != null) {
            MediaPlayer mediaPlayer = editAudioPromptFragment.mediaPlayer;
            if (mediaPlayer == null) {
                MediaPlayer create = new MediaPlayer();
                try {
                    File file2 = editAudioPromptFragment.audioFile;
                    Intrinsics.checkNotNull(file2);
                    create.setDataSource(file2.getPath());
                    create.prepare();
                    create.setOnPreparedListener(new EditAudioPreparedListener(editAudioPromptFragment, create));
                } catch (Exception e) {
                    Log.e("StartPlaying", "prepare() failed");
                    create.release();
                    return;
                }
                editAudioPromptFragment.mediaPlayer = create;
            } else {
                Intrinsics.checkNotNull(mediaPlayer);
                // The countdown length is the time left in the clip: a 30000 ms clip at position
                // 12000 ms gives 18000 ms.
                long millis = (long) (mediaPlayer.getDuration() - editAudioPromptFragment.mediaPlayer.getCurrentPosition());
                AudioPromptCountdown audioPromptCountdown = new AudioPromptCountdown(editAudioPromptFragment, millis);
                // The timer is stored on the fragment before it starts, so other code holding the
                // fragment can reach the running countdown.
                editAudioPromptFragment.countdownTimer = audioPromptCountdown;
                audioPromptCountdown.start();
                MediaPlayer mediaPlayer2 = editAudioPromptFragment.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                editAudioPromptFragment.recordingState.setValue(RecordingState.PAUSE);
            }
            // The button swap runs on both branches, so play and record hide while pause and the
            // timer show.
            VoiceRecordingBinding voiceRecordingBinding = editAudioPromptFragment.binding;
            Intrinsics.checkNotNull(voiceRecordingBinding);
            voiceRecordingBinding.playRecordingButton.setVisibility(View.GONE);
            voiceRecordingBinding.startRecordingButton.setVisibility(View.GONE);
            voiceRecordingBinding.pauseRecordingButton.setVisibility(View.VISIBLE);
            voiceRecordingBinding.playPauseTimer.setVisibility(View.VISIBLE);
        }
    }
}
