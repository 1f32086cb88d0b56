/*
 * Removes the local video view from its container and then ends the call.
 */
package app.ui.videocall;

import app.ui.binding.CallScreenBinding;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class RemoveLocalViewRunnable implements Runnable {
    public final VideoCallFragment fragment;

    public RemoveLocalViewRunnable(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void run() {
        VideoCallFragment fragment = this.fragment;
        CallScreenBinding binding = fragment.binding;
        binding.localVideoViewContainer.removeView(fragment.localVideoView);
        fragment.endCall();
    }
}
