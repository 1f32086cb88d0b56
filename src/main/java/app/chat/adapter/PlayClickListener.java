/*
 * Plays or resumes the invite recording held by the adapter's AudioHandler2. With no player yet,
 * it builds one, loads the file, prepares it and registers a PlayerPreparedListener. With an
 * existing player, it starts a PlaybackResetTimer for the time left and resumes playback. Either
 * way, the play button is then hidden and the pause button shown.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.InviteBinding;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {

    public final ChatAdapter owner;
    public final InviteBinding binding;

    public PlayClickListener(ChatAdapter owner, InviteBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter owner = this.owner;
        InviteBinding $binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        UtilKt.preventDoubleTap(view);
        ChatAdapter.AudioHandler2 audioHandler2 = owner.audioHandler;
        // With no audio file, the whole play block is skipped, but the button swap at the end
        // still runs.
        if (audioHandler2.audioFile != null) {
            MediaPlayer mediaPlayer = audioHandler2.mediaPlayer;
            if (mediaPlayer == null) {
                // Progress is reset only when a fresh player is built; resuming keeps the stored
                // progress.
                audioHandler2.progress = 0;
                MediaPlayer player = new MediaPlayer();
                // If setup fails, a log line is written and the player is released, so the
                // next tap sets up a new one.
                try {
                    File file = owner.audioHandler.audioFile;
                    Intrinsics.checkNotNull(file);
                    player.setDataSource(file.getPath());
                    player.prepare();
                    player.setOnPreparedListener(new PlayerPreparedListener(owner, player, $binding));
                } catch (Exception e) {
                    Log.e("StartPlaying", "prepare() failed");
                    player.release();
                    player = null;
                }
                // Set after the try, so the handler gets either the prepared player or null when
                // setup failed.
                audioHandler2.mediaPlayer = player;
            } else {
                Intrinsics.checkNotNull(mediaPlayer);
                int duration = mediaPlayer.getDuration();
                MediaPlayer mediaPlayer2 = owner.audioHandler.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                // The timer covers only the time left: a 30,000 ms clip paused at 12,000 ms gets
                // an 18,000 ms timer.
                audioHandler2.countDownTimer = new PlaybackResetTimer(owner, $binding, (long) (duration - mediaPlayer2.getCurrentPosition()));
                CountDownTimer countDownTimer = owner.audioHandler.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                MediaPlayer mediaPlayer3 = owner.audioHandler.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
            }
        }
        // Runs on every tap, whether or not a player was set up.
        $binding.invitePlayRecording.setVisibility(View.GONE);
        $binding.invitePauseRecording.setVisibility(View.VISIBLE);
    }
}
