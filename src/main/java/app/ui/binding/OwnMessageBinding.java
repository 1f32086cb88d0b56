package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views for one own chat message: its content and time, plus reply name, reply text and the
 * layoutOwnReply container.
 */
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
   * chatReplyMessage, chatReplyName, messageContent and messageTime are all TextViews; keep the
   * arguments in declaration order or text lands in the wrong view.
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
}
