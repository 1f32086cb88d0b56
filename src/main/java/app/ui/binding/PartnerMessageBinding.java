package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views for one partner chat message. It exposes messagePartnerLayout as well as the text views,
 * so callers can reach the message container itself.
 */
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

  @NonNull
  public final ConstraintLayout messagePartnerLayout;

  @NonNull
  public final TextView messageTime;

  /**
   * Four ConstraintLayout and four TextView arguments; only position tells same-typed ones apart,
   * so keep declaration order.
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
}
