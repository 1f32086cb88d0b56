/*
 * Gives typed access to the chat_partner_message views, mirroring OwnMessageBinding with partner
 * ids in place of own ones: chat_layout_partner, layout_partner_reply and message_partner_layout.
 * bind checks every id under the given root in alphabetical order, throws naming the first missing
 * one, and otherwise builds the binding; getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PartnerMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView chatReplyMessage;

  @NonNull
  public final TextView chatReplyName;

  @NonNull
  public final ConstraintLayout layoutPartnerReply;

  @NonNull
  public final TextView messageContent;

  /**
   * The container found under message_partner_layout, typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout messagePartnerLayout;

  @NonNull
  public final TextView messageTime;

  /**
   * Parameters come in bind's lookup order; the adjacent TextView and ConstraintLayout parameters
   * compile in any order, so the call in bind must match this list exactly.
   */
  public PartnerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull ConstraintLayout chatLayoutPartner,
      @NonNull TextView chatReplyMessage, @NonNull TextView chatReplyName,
      @NonNull View chatViewLine, @NonNull ConstraintLayout layoutPartnerReply,
      @NonNull TextView messageContent, @NonNull ConstraintLayout messagePartnerLayout,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chatReplyMessage = chatReplyMessage;
    this.chatReplyName = chatReplyName;
    this.layoutPartnerReply = layoutPartnerReply;
    this.messageContent = messageContent;
    this.messagePartnerLayout = messagePartnerLayout;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of chat_partner_message by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static PartnerMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the throw, with id still set to the
    // failed lookup.
    missingId: {
      // Lookups are alphabetical: if both chat_reply_name and message_time are missing, the
      // exception names chat_reply_name.
      id = R.id.animation_view;
      ImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // A layout that carries chat_layout_initiator instead of chat_layout_partner fails here,
      // even if every other id is present.
      id = R.id.chat_layout_partner;
      ConstraintLayout chatLayoutPartner = rootView.findViewById(id);
      if (chatLayoutPartner == null) {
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

      // Typed as plain View, so only a missing chat_view_line fails this step.
      id = R.id.chat_view_line;
      View chatViewLine = rootView.findViewById(id);
      if (chatViewLine == null) {
        break missingId;
      }

      id = R.id.layout_partner_reply;
      ConstraintLayout layoutPartnerReply = rootView.findViewById(id);
      if (layoutPartnerReply == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_partner_layout;
      ConstraintLayout messagePartnerLayout = rootView.findViewById(id);
      if (messagePartnerLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new PartnerMessageBinding((ConstraintLayout) rootView, animationView,
          chatLayoutPartner, chatReplyMessage, chatReplyName, chatViewLine, layoutPartnerReply,
          messageContent, messagePartnerLayout, messageTime);
    }
    // For example, a missing message_time gives a message ending in id/message_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
