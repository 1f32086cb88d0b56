/*
 * Collects the views of a video call screen in final fields and finds them under a given root in
 * bind. bind looks up twenty-four ids in a fixed order inside a labeled block. A null result
 * breaks out of the block with id still set to that lookup, and the lines after it turn that id
 * into a resource name for a NullPointerException. When every lookup succeeds, bind casts the root
 * to RelativeLayout and passes all the views to the constructor.
 */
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
 * Fields are final and set once in the constructor, so a binding always refers to the views it was
 * built with; a newly inflated layout needs a new binding.
 */
public final class CallScreenBinding implements ViewBinding {

      /**
     *  Incoming call
     */
    public final ImageView acceptCallIncoming;
    public final ImageView cancelCallIncoming;
    public final ImageView cancelCallOutgoing;
    public final ProgressBar circularProgressBar;
    public final ImageView endOngoingCall;
    public final LinearLayout incomingCallView;
    /**
     * Each video side has a FrameLayout container and a separate dark ImageView, each with its own
     * id, so the two can be shown or hidden independently.
     */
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
    public final Chronometer videoCallTimer;
    /**
     * The root of the bound layout; bind casts whatever view it is given to RelativeLayout before
     * it stores the view here.
     */
    public final RelativeLayout rootView;

    /**
     * Arguments are assigned to the fields of the same name; the constructor does no checks of its
     * own, so callers other than bind must pass views that exist.
     */
    public CallScreenBinding(RelativeLayout rootView, ImageView acceptCallIncoming, RelativeLayout activityVideoChatView, ImageView cancelCallIncoming, ImageView cancelCallOutgoing, ProgressBar circularProgressBar, LinearLayout controlPanel, ImageView endOngoingCall, LinearLayout incomingCallView, ImageView localVideoDark, FrameLayout localVideoViewContainer, RelativeLayout ongoingVideoCallView, LinearLayout outgoingCallView, ImageView participantCameraOff, ImageView participantMuteOn, ImageView partnerAvatarIncoming, ImageView partnerAvatarOutgoing, TextView partnerNameIncoming, TextView partnerNameOutgoing, LinearLayout receiveCallParent, ImageView remoteVideoDark, FrameLayout remoteVideoViewContainer, ImageView toggleCamera, ImageView toggleMic, Chronometer videoCallTimer) {
        this.rootView = rootView;
        this.acceptCallIncoming = acceptCallIncoming;
        this.cancelCallIncoming = cancelCallIncoming;
        this.cancelCallOutgoing = cancelCallOutgoing;
        this.circularProgressBar = circularProgressBar;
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

    /**
     * Narrows the return type to RelativeLayout so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

  /**
   * Finds each view of fragment_video_call by id; the first one missing is named in the exception.
   */
  @androidx.annotation.NonNull
  public static CallScreenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break, still holding the id
    // of the last lookup tried.
    int id;
    // A break out of this block skips the return and lands on the resource-name lookup below, so
    // every failed find reaches one shared error path.
    missingId: {
      // Each step writes the id it is about to look up before calling findViewById, so a null
      // leaves id naming exactly the view that was not found.
      id = com.neetho.app.R.id.accept_call_incoming;
      ImageView acceptCallIncoming = rootView.findViewById(id);
      if (acceptCallIncoming == null) {
        break missingId;
      }

      // Every lookup here, container views included, must succeed; a single null is enough to make
      // bind throw.
      id = com.neetho.app.R.id.activity_video_chat_view;
      RelativeLayout activityVideoChatView = rootView.findViewById(id);
      if (activityVideoChatView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.cancel_call_incoming;
      ImageView cancelCallIncoming = rootView.findViewById(id);
      if (cancelCallIncoming == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.cancel_call_outgoing;
      ImageView cancelCallOutgoing = rootView.findViewById(id);
      if (cancelCallOutgoing == null) {
        break missingId;
      }

      // findViewById is generic, so the result is assigned as a ProgressBar with no written cast;
      // a view of another class under this id would fail with ClassCastException at this
      // assignment.
      id = com.neetho.app.R.id.circularProgressBar;
      ProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.control_panel;
      LinearLayout controlPanel = rootView.findViewById(id);
      if (controlPanel == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.end_ongoing_call;
      ImageView endOngoingCall = rootView.findViewById(id);
      if (endOngoingCall == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.incoming_call_view;
      LinearLayout incomingCallView = rootView.findViewById(id);
      if (incomingCallView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.local_video_dark;
      ImageView localVideoDark = rootView.findViewById(id);
      if (localVideoDark == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = rootView.findViewById(id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.ongoing_video_call_view;
      RelativeLayout ongoingVideoCallView = rootView.findViewById(id);
      if (ongoingVideoCallView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.outgoing_call_view;
      LinearLayout outgoingCallView = rootView.findViewById(id);
      if (outgoingCallView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.participant_camera_off;
      ImageView participantCameraOff = rootView.findViewById(id);
      if (participantCameraOff == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.participant_mute_on;
      ImageView participantMuteOn = rootView.findViewById(id);
      if (participantMuteOn == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_avatar_incoming;
      ImageView partnerAvatarIncoming = rootView.findViewById(id);
      if (partnerAvatarIncoming == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_avatar_outgoing;
      ImageView partnerAvatarOutgoing = rootView.findViewById(id);
      if (partnerAvatarOutgoing == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_name_incoming;
      TextView partnerNameIncoming = rootView.findViewById(id);
      if (partnerNameIncoming == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_name_outgoing;
      TextView partnerNameOutgoing = rootView.findViewById(id);
      if (partnerNameOutgoing == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.receive_call_parent;
      LinearLayout receiveCallParent = rootView.findViewById(id);
      if (receiveCallParent == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.remote_video_dark;
      ImageView remoteVideoDark = rootView.findViewById(id);
      if (remoteVideoDark == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = rootView.findViewById(id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.toggle_camera;
      ImageView toggleCamera = rootView.findViewById(id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.toggle_mic;
      ImageView toggleMic = rootView.findViewById(id);
      if (toggleMic == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four views were found.
      id = com.neetho.app.R.id.video_call_timer;
      Chronometer videoCallTimer = rootView.findViewById(id);
      if (videoCallTimer == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all the lookups, so a root of a different
      // class passes every find and then fails here with ClassCastException.
      return new CallScreenBinding((RelativeLayout) rootView, acceptCallIncoming, activityVideoChatView, cancelCallIncoming, cancelCallOutgoing, circularProgressBar, controlPanel, endOngoingCall, incomingCallView, localVideoDark, localVideoViewContainer, ongoingVideoCallView, outgoingCallView, participantCameraOff, participantMuteOn, partnerAvatarIncoming, partnerAvatarOutgoing, partnerNameIncoming, partnerNameOutgoing, receiveCallParent, remoteVideoDark, remoteVideoViewContainer, toggleCamera, toggleMic, videoCallTimer);
    }
    // getResourceName turns the numeric id into its package:type/name form, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name; the exception leaves bind, so no
    // binding is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
