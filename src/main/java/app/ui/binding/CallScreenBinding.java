package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the video call screen, with separate incoming, outgoing and ongoing sections. Each
 * section has its own controls and its own partner name and avatar views.
 */
public final class CallScreenBinding implements ViewBinding {

      /**
     *  Incoming call
     */
    public final ImageView acceptCallIncoming;
    /**
     * The incoming and outgoing sections have separate cancel, avatar and name views. Filling one
     * set leaves the other unchanged.
     */
    public final ImageView cancelCallIncoming;
    public final ImageView cancelCallOutgoing;
    public final ImageView endOngoingCall;
    public final LinearLayout incomingCallView;
    public final ImageView localVideoDark;
    public final FrameLayout localVideoViewContainer;
    public final RelativeLayout ongoingVideoCallView;
    public final LinearLayout outgoingCallView;
    public final ImageView participantCameraOff;
    public final ImageView participantMuteOn;
    public final ImageView partnerAvatarIncoming;
    public final ImageView partnerAvatarOutgoing;
    public final TextView partnerNameIncoming;
    public final TextView partnerNameOutgoing;
    public final ImageView remoteVideoDark;
    public final FrameLayout remoteVideoViewContainer;
    public final ImageView toggleCamera;
    public final ImageView toggleMic;
    /**
     * A Chronometer shows time elapsed since its base value, so the base has to be set before
     * start for the shown duration to be right.
     */
    public final Chronometer videoCallTimer;
    public final RelativeLayout rootView;

    /**
     * All arguments are positional and many share a type, ImageView in particular. Swapping two of
     * them compiles cleanly but binds the wrong view.
     */
    public CallScreenBinding(RelativeLayout rootView, ImageView acceptCallIncoming, RelativeLayout activityVideoChatView, ImageView cancelCallIncoming, ImageView cancelCallOutgoing, ProgressBar circularProgressBar, LinearLayout controlPanel, ImageView endOngoingCall, LinearLayout incomingCallView, ImageView localVideoDark, FrameLayout localVideoViewContainer, RelativeLayout ongoingVideoCallView, LinearLayout outgoingCallView, ImageView participantCameraOff, ImageView participantMuteOn, ImageView partnerAvatarIncoming, ImageView partnerAvatarOutgoing, TextView partnerNameIncoming, TextView partnerNameOutgoing, LinearLayout receiveCallParent, ImageView remoteVideoDark, FrameLayout remoteVideoViewContainer, ImageView toggleCamera, ImageView toggleMic, Chronometer videoCallTimer) {
        this.rootView = rootView;
        this.acceptCallIncoming = acceptCallIncoming;
        this.cancelCallIncoming = cancelCallIncoming;
        this.cancelCallOutgoing = cancelCallOutgoing;
        this.endOngoingCall = endOngoingCall;
        this.incomingCallView = incomingCallView;
        this.localVideoDark = localVideoDark;
        this.localVideoViewContainer = localVideoViewContainer;
        this.ongoingVideoCallView = ongoingVideoCallView;
        this.outgoingCallView = outgoingCallView;
        this.participantCameraOff = participantCameraOff;
        this.participantMuteOn = participantMuteOn;
        this.partnerAvatarIncoming = partnerAvatarIncoming;
        this.partnerAvatarOutgoing = partnerAvatarOutgoing;
        this.partnerNameIncoming = partnerNameIncoming;
        this.partnerNameOutgoing = partnerNameOutgoing;
        this.remoteVideoDark = remoteVideoDark;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.toggleCamera = toggleCamera;
        this.toggleMic = toggleMic;
        this.videoCallTimer = videoCallTimer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
