/*
 * Applies a remote user's audio state change to the call screen. It logs the uid, state and reason
 * and shows or hides the participant mute indicator.
 */
package app.ui.videocall;

import android.util.Log;
import android.view.View;

import app.ui.binding.CallScreenBinding;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class RemoteAudioStateRunnable implements Runnable {
    public final int uid;
    public final int state;
    public final int reason;
    public final VideoCallFragment fragment;

    public RemoteAudioStateRunnable(int uid, int state, int reason, VideoCallFragment videoCallFragment) {
        this.uid = uid;
        this.state = state;
        this.reason = reason;
        this.fragment = videoCallFragment;
    }

    @Override
    public final void run() {
        int uid = this.uid;
        int state = this.state;
        int reason = this.reason;
        VideoCallFragment fragment = this.fragment;
        Log.i("RemoteAudioStateChanged", uid + "  " + state + " " + reason + " ");
        // Reason 5: the remote user muted the audio stream.
        boolean remoteMuted = reason == 5;
        CallScreenBinding binding = fragment.binding;
        View participantMuteOn = binding.participantMuteOn;
        // The indicator depends only on reason, and state is used only in the log. Reason 5 makes
        // it visible, and any other reason hides it.
        participantMuteOn.setVisibility(!remoteMuted ? View.GONE : View.VISIBLE);
    }
}
