/*
 * Gives typed access to the chat_own_message views: the message text and time, an animation icon,
 * and a reply preview with name and message. bind checks every id under the given root in
 * alphabetical order, throws naming the first missing one, and passes the found views to the
 * constructor in that order. It shares most ids with PartnerMessageBinding; each search stays
 * inside its own root, so the same ids in the two layouts never clash.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class OwnMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView chatReplyMessage;

  @NonNull
  public final TextView chatReplyName;

  @NonNull
  public final ConstraintLayout layoutOwnReply;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  /**
   * Parameters follow bind's order; several TextViews and ConstraintLayouts sit side by side, so a
   * swapped argument compiles and binds the wrong view.
   */
  public OwnMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationView,
      @NonNull ConstraintLayout chatLayoutInitiator, @NonNull TextView chatReplyMessage,
      @NonNull TextView chatReplyName, @NonNull View chatViewLine,
      @NonNull ConstraintLayout layoutOwnReply, @NonNull TextView messageContent,
      @NonNull ConstraintLayout messageOwnLayout, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chatReplyMessage = chatReplyMessage;
    this.chatReplyName = chatReplyName;
    this.layoutOwnReply = layoutOwnReply;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of chat_own_message by id; the first one missing is named in the exception.
   */
  @NonNull
  public static OwnMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block to the throw; only a full set of views reaches the
    // return.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // chat_layout_initiator is required here, where the partner layout requires
      // chat_layout_partner instead; a layout carrying the wrong one fails at this lookup.
      id = R.id.chat_layout_initiator;
      ConstraintLayout chatLayoutInitiator = rootView.findViewById(id);
      if (chatLayoutInitiator == null) {
        break missingId;
      }

      id = R.id.chat_reply_message;
      TextView chatReplyMessage = rootView.findViewById(id);
      if (chatReplyMessage == null) {
        break missingId;
      }

      id = R.id.chat_reply_name;
      TextView chatReplyName = rootView.findViewById(id);
      if (chatReplyName == null) {
        break missingId;
      }

      // Typed as plain View, so only its absence, never its class, can fail this lookup.
      id = R.id.chat_view_line;
      View chatViewLine = rootView.findViewById(id);
      if (chatViewLine == null) {
        break missingId;
      }

      id = R.id.layout_own_reply;
      ConstraintLayout layoutOwnReply = rootView.findViewById(id);
      if (layoutOwnReply == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_own_layout;
      ConstraintLayout messageOwnLayout = rootView.findViewById(id);
      if (messageOwnLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless chat_own_message has a ConstraintLayout root.
      return new OwnMessageBinding((ConstraintLayout) rootView, animationView, chatLayoutInitiator,
          chatReplyMessage, chatReplyName, chatViewLine, layoutOwnReply, messageContent,
          messageOwnLayout, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
