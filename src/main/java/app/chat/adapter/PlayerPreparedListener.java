/*
 * Prepared-callback for the invite recording's player. It reads the duration from the player
 * stored in the adapter's AudioHandler2 and builds a PlaybackProgressTimer for that length. It
 * stores and starts the timer, then starts the player captured at construction.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import app.ui.binding.InviteBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {


    public final ChatAdapter owner;
    public final MediaPlayer player;
    public final InviteBinding binding;

    public PlayerPreparedListener(ChatAdapter owner, MediaPlayer player, InviteBinding binding) {
        this.owner = owner;
        this.player = player;
        this.binding = binding;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        ChatAdapter owner = this.owner;
        MediaPlayer $this_apply = this.player;
        InviteBinding $binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        ChatAdapter.AudioHandler2 audioHandler2 = owner.audioHandler;
        MediaPlayer mediaPlayer = audioHandler2.mediaPlayer;
        // Throws NullPointerException if the handler no longer holds a player when this callback
        // runs.
        Intrinsics.checkNotNull(mediaPlayer);
        long duration = (long) mediaPlayer.getDuration();
        audioHandler2.countDownTimer = new PlaybackProgressTimer(owner, $binding, duration);
        CountDownTimer countDownTimer = owner.audioHandler.countDownTimer;
        Intrinsics.checkNotNull(countDownTimer);
        // The timer starts just before the player, so both begin from the same moment.
        countDownTimer.start();
        $this_apply.start();
    }
}
