/*
 * Applies a remote user's video state change to the call screen. It logs the values and updates
 * the remote placeholder and camera-off indicator.
 */
package app.ui.videocall;

import android.util.Log;
import android.view.View;

import app.ui.binding.CallScreenBinding;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class RemoteVideoStateRunnable implements Runnable {
    public final int uid;
    public final int state;
    public final int reason;
    public final VideoCallFragment fragment;

    public RemoteVideoStateRunnable(int uid, int state, int reason, VideoCallFragment videoCallFragment) {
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
        Log.i("RemoteVideoStateChanged", uid + "  " + state + " " + reason + " ");
        // Reason 5: the remote user turned the video stream off.
        boolean remoteMuted = reason == 5;
        CallScreenBinding binding = fragment.binding;
        View remoteVideoDark = binding.remoteVideoDark;
        // Both views follow the same flag: with reason 5 the blurred remote placeholder and the
        // camera-off icon both show, and with any other reason both are hidden.
        remoteVideoDark.setVisibility(remoteMuted ? View.VISIBLE : View.GONE);
        CallScreenBinding binding2 = fragment.binding;
        View participantCameraOff = binding2.participantCameraOff;
        participantCameraOff.setVisibility(!remoteMuted ? View.GONE : View.VISIBLE);
    }
}
