/*
 * Gathers the views of a call screen into final fields so screen code can reach them without
 * repeated lookups. These are the accept, cancel and end buttons, three ConstraintLayout panels
 * for the incoming, ongoing audio and outgoing states, partner avatars and names, a mic toggle and
 * a Chronometer. Instances come only from the constructor, so the caller looks up every view
 * itself and passes it in. getRoot then hands back the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CallBinding implements ViewBinding {

    /**
     * These four ImageViews are the call action controls, one per action the field names give.
     */
    public final ImageView acceptCallIncoming;
    public final ImageView cancelCallIncoming;
    public final ImageView cancelCallOutgoing;
    public final ImageView endOngoingCall;
    /**
     * Each state is a separate ConstraintLayout, so changing the visibility of one panel shows or
     * hides all of its children together.
     */
    public final ConstraintLayout incomingCallView;
    public final ConstraintLayout ongoingAudioCallView;
    public final ConstraintLayout outgoingCallView;

    /**
     * Avatars and names come in three pairs with their own ids, so each panel shows the partner
     * through its own views rather than shared ones.
     */
    public final ShapeableImageView partnerAvatarIncoming;
    public final ShapeableImageView partnerAvatarIncomingCall;
    public final ShapeableImageView partnerAvatarOutgoing;
    public final TextView partnerNameIncoming;
    public final TextView partnerNameIncomingCall;
    public final TextView partnerNameOutgoing;

    public final ImageView toggleMic;
    /**
     * A Chronometer shows the time elapsed since its base once start is called on it.
     */
    public final Chronometer videoCallTimer;
    public final RelativeLayout rootView;

    /**
     * Assigns each argument to the field of the same name; no lookups or null checks happen here,
     * so the caller must pass views that exist.
     */
    public CallBinding(RelativeLayout rootView, ImageView acceptCallIncoming, RelativeLayout activityVideoChatView, ImageView cancelCallIncoming, ImageView cancelCallOutgoing, ProgressBar circularProgressBar, LinearLayout controlPanel, ImageView endOngoingCall, ConstraintLayout incomingCallView,  ConstraintLayout ongoingAudioCallView,  ConstraintLayout outgoingCallView, ShapeableImageView partnerAvatarIncoming, ShapeableImageView partnerAvatarIncomingCall, ShapeableImageView partnerAvatarOutgoing, TextView partnerNameIncoming, TextView partnerNameIncomingCall, TextView partnerNameOutgoing, LinearLayout receiveCallParent, ImageView toggleMic, Chronometer videoCallTimer) {
        this.rootView = rootView;
        this.acceptCallIncoming = acceptCallIncoming;
        this.cancelCallIncoming = cancelCallIncoming;
        this.cancelCallOutgoing = cancelCallOutgoing;
        this.endOngoingCall = endOngoingCall;
        this.incomingCallView = incomingCallView;
        this.ongoingAudioCallView = ongoingAudioCallView;
        this.outgoingCallView = outgoingCallView;
        this.partnerAvatarIncoming = partnerAvatarIncoming;
        this.partnerAvatarIncomingCall = partnerAvatarIncomingCall;
        this.partnerAvatarOutgoing = partnerAvatarOutgoing;
        this.partnerNameIncoming = partnerNameIncoming;
        this.partnerNameIncomingCall = partnerNameIncomingCall;
        this.partnerNameOutgoing = partnerNameOutgoing;
        this.toggleMic = toggleMic;
        this.videoCallTimer = videoCallTimer;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers get the concrete root
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
