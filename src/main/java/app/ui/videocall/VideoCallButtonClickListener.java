/*
 * Handles the start-call button. Once permissions are granted it checks the channel status, and
 * otherwise it asks for permissions.
 */
package app.ui.videocall;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;
import com.brirafen.app.ui.home.videocall.VideoCallViewModel;

public final class VideoCallButtonClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public VideoCallButtonClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        // permissionsGranted is set by CameraPermissionResultCallback once both camera and
        // microphone are granted.
        if (fragment.permissionsGranted) {
            VideoCallViewModel viewModel = fragment.getViewModel();
            String channelName = fragment.getArgs().getChannelName();
            LiveData status = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.repository.checkChannelStatus(channelName));
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            VideoCallFragment.ChannelStatusHandler handler = new VideoCallFragment.ChannelStatusHandler(fragment);
            // Each tap creates a new observer on the view lifecycle. The ChannelStatusHandler
            // decides what happens with the returned status.
            status.observe(viewLifecycleOwner, new ChannelStatusObserver(handler));
        } else {
            fragment.askPermissions();
        }
    }
}
