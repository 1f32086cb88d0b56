package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references into the chat detail screen. All fields are final, set only here, and annotated
 * as never null.
 */
public final class ChatDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout chatInfoLayout;

  @NonNull
  public final TextView chatReplyMessage;

  @NonNull
  public final TextView chatReplyName;

  @NonNull
  public final ImageView closeReplyLayout;

  /**
   * connectionAnimation is a plain ImageView; any animation has to go through ImageView or its
   * drawable.
   */
  @NonNull
  public final ImageView connectionAnimation;

  @NonNull
  public final ConstraintLayout connectionMessage;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final ImageView downIcon;

  /**
   * Typed only as View, so nothing beyond View methods is available without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout getPremiumLayout;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final ImageView partnerProfileImage;

  @NonNull
  public final LinearLayout playTrivia;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, sendButton is an ImageView, like backButton and threeDots; the Button fields
   * are learnMoreButton and the video ones.
   */
  @NonNull
  public final ImageView sendButton;

  /**
   * Typed input comes from sendMessageEt, an EditText; sendMessageTv is a separate TextView.
   */
  @NonNull
  public final EditText sendMessageEt;

  @NonNull
  public final TextView sendMessageTv;

  @NonNull
  public final TextView textViewCallTitle;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final Button videoChangeAnswer;

  @NonNull
  public final ImageView videoChatIcon;

  @NonNull
  public final LinearLayout videoChatParent;

  @NonNull
  public final Button videoClose;

  @NonNull
  public final Button videoNotNow;

  @NonNull
  public final TextView videoTextBottom;

  @NonNull
  public final TextView videoTextTop;

  @NonNull
  public final LinearLayout videoViewBottom;

  @NonNull
  public final Button videoYes;

  /**
   * Takes 43 positional arguments, many of the same type, so a reordered call still compiles and
   * binds the wrong view; match the declaration order exactly.
   */
  public ChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout chatInfoLayout, @NonNull TextView chatReplyMessage,
      @NonNull TextView chatReplyName, @NonNull View chatViewLine,
      @NonNull ImageView closeReplyLayout, @NonNull ImageView connectionAnimation,
      @NonNull ConstraintLayout connectionMessage, @NonNull TextView connectionText,
      @NonNull ImageView downIcon, @NonNull View emptyView, @NonNull ConstraintLayout footer,
      @NonNull LinearLayout getPremiumLayout, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout imageParentRelative, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutReply, @NonNull Button learnMoreButton,
      @NonNull TextView messageInfo, @NonNull TextView partnerName,
      @NonNull ImageView partnerProfileImage, @NonNull LinearLayout playTrivia,
      @NonNull TextView preferredMemberText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendButton,
      @NonNull EditText sendMessageEt, @NonNull TextView sendMessageTv,
      @NonNull TextView textViewCallTitle, @NonNull ImageView threeDots,
      @NonNull ImageView userImage, @NonNull Button videoChangeAnswer,
      @NonNull ImageView videoChatIcon, @NonNull LinearLayout videoChatParent,
      @NonNull Button videoClose, @NonNull Button videoNotNow, @NonNull TextView videoTextBottom,
      @NonNull TextView videoTextTop, @NonNull RelativeLayout videoTop,
      @NonNull LinearLayout videoViewBottom, @NonNull Button videoYes, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatInfoLayout = chatInfoLayout;
    this.chatReplyMessage = chatReplyMessage;
    this.chatReplyName = chatReplyName;
    this.closeReplyLayout = closeReplyLayout;
    this.connectionAnimation = connectionAnimation;
    this.connectionMessage = connectionMessage;
    this.connectionText = connectionText;
    this.downIcon = downIcon;
    this.emptyView = emptyView;
    this.footer = footer;
    this.getPremiumLayout = getPremiumLayout;
    this.layoutReply = layoutReply;
    this.learnMoreButton = learnMoreButton;
    this.messageInfo = messageInfo;
    this.partnerName = partnerName;
    this.partnerProfileImage = partnerProfileImage;
    this.playTrivia = playTrivia;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.sendMessageEt = sendMessageEt;
    this.sendMessageTv = sendMessageTv;
    this.textViewCallTitle = textViewCallTitle;
    this.threeDots = threeDots;
    this.userImage = userImage;
    this.videoChangeAnswer = videoChangeAnswer;
    this.videoChatIcon = videoChatIcon;
    this.videoChatParent = videoChatParent;
    this.videoClose = videoClose;
    this.videoNotNow = videoNotNow;
    this.videoTextBottom = videoTextBottom;
    this.videoTextTop = videoTextTop;
    this.videoViewBottom = videoViewBottom;
    this.videoYes = videoYes;
  }

  /**
   * Returns the ConstraintLayout root, not footer or any other container field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
