/*
 * Runs when the prompt's MediaPlayer has been prepared. It builds an AudioPlayerTimer from the
 * player, the controller, the view holder and the clip length. The timer is stored in the
 * controller's shared AudioHandler and started.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.brirafen.app.data.model.profile.AudioHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPromptController owner;
    public final AudioPromptController.InviteMessageViewHolder this_apply;

    public AudioPreparedListener(AudioPromptController owner, AudioPromptController.InviteMessageViewHolder this_apply) {
        this.owner = owner;
        this.this_apply = this_apply;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        AudioPromptController this$0 = this.owner;
        AudioPromptController.InviteMessageViewHolder this$1 = this.this_apply;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(it, "mPlayer");
        AudioHandler audioHandler = this$0.audioHandler;
        MediaPlayer mediaPlayer = it;
        // getDuration is in milliseconds, so a 12,500 ms clip passes 12,500 to AudioPlayerTimer.
        long duration = (long) mediaPlayer.getDuration();
        audioHandler.setCountDownTimer(new AudioPlayerTimer(mediaPlayer, this$0, this$1, duration));
        // The timer is read back from the handler rather than from a local, so it is whatever the
        // handler holds after the set call.
        CountDownTimer countDownTimer = this$0.audioHandler.getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
