/*
 * Starts progress tracking once the prompt MediaPlayer is prepared. It builds a PromptPlayerTimer
 * covering the player's full duration, stores it as the audioPromptHandler's CountDownTimer and
 * starts it. PromptPlayClickListener registers it only for a newly created player, so timing
 * always starts from the beginning of the clip.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.brirafen.app.data.model.profile.AudioHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PromptPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final ProfileAdapter owner;
    public final ProfileAdapter.AudioPromptViewHolder holder;

    public PromptPreparedListener(ProfileAdapter owner, ProfileAdapter.AudioPromptViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ProfileAdapter owner = this.owner;
        ProfileAdapter.AudioPromptViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(mediaPlayer, "mPlayer");
        AudioHandler audioPromptHandler = owner.audioPromptHandler;
        // getDuration gives milliseconds, widened to long for the timer length. For example, a
        // 15000 ms clip gets a 15000 ms timer.
        audioPromptHandler.setCountDownTimer(new PromptPlayerTimer(mediaPlayer, owner, holder, (long) mediaPlayer.getDuration()));
        // The timer is read back from the handler before it is started, so the started timer is
        // the one the handler holds.
        CountDownTimer countDownTimer = owner.audioPromptHandler.getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
