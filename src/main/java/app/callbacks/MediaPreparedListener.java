/*
 * When the MediaPlayer reports it is prepared, a ReplyPlaybackProgressTimer is created spanning
 * the full clip duration in milliseconds. The timer is stored in the activity's countDownTimer
 * field and started. For example, a 45000 ms clip gives a 45000 ms timer.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.brirafen.app.ui.SendReplyActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SendReplyActivity activity;

    public MediaPreparedListener(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SendReplyActivity sendReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayer, "mPlayer");
        long duration = mediaPlayer.getDuration();
        CountDownTimer progressTimer = new ReplyPlaybackProgressTimer(mediaPlayer, sendReplyActivity, duration);
        sendReplyActivity.countDownTimer = progressTimer;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progressTimer);
        progressTimer.start();
    }
}
