/*
 * Gives typed access to the chat_fragment view tree. bind walks a fixed list of ids under the
 * given root, one findViewById per id, and stops at the first id it cannot find by throwing an
 * exception that names it. When every id is found, all views go to the constructor in lookup
 * order. getRoot returns the root typed as ConstraintLayout. The binding does no further work on
 * the views: listeners, adapters and text are left to whoever holds it.
 */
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

import com.neetho.app.R;

public final class ChatDetailBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to ConstraintLayout; every other field
   * refers to a view found under it.
   */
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
   * An ImageView under connection_animation; this binding starts no animation on it.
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
   * Declared as plain View, so only View methods apply to it without a cast; bind accepts any view
   * class under empty_view.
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

  /**
   * The list found under recycler_view; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  /**
   * The editable field under send_message_et; send_message_tv below is a separate id bound to a
   * plain TextView, so the two must not be confused when wiring input.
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

  /**
   * Found under video_top and typed RelativeLayout, unlike the LinearLayout video containers
   * around it, so a change to that view's class in the layout must be mirrored here.
   */
  @NonNull
  public final RelativeLayout videoTop;

  @NonNull
  public final LinearLayout videoViewBottom;

  @NonNull
  public final Button videoYes;

  /**
   * Takes the root plus one parameter per id that bind looks up, in exactly bind's order. Many
   * neighbours share a type, such as the runs of ImageView, TextView and Button parameters, so
   * swapping two arguments still compiles and silently wires a field to the wrong view; keep the
   * call in bind in step with this list.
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
    this.videoTop = videoTop;
    this.videoViewBottom = videoViewBottom;
    this.videoYes = videoYes;
  }

  /**
   * Overrides the View-returning method of ViewBinding with the narrower ConstraintLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of chat_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ChatDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it still holds the id that failed.
    int id;
    // The labeled block is the exit for all failures: each null result breaks out to the throw
    // below, while full success returns from inside, so the code after the block runs only on a
    // miss.
    missingId: {
      // Ids are checked in alphabetical order, which decides the name reported when several are
      // missing: with both footer and header absent, the break happens at footer and only footer
      // is named.
      id = R.id.back_button;
      // The assignment casts the found view to ImageView, so a view of another class under
      // back_button throws ClassCastException here rather than the missing-view exception.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_info_layout;
      LinearLayout chatInfoLayout = rootView.findViewById(id);
      if (chatInfoLayout == null) {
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

      // Typed as plain View, so this lookup fails only when no view with chat_view_line exists,
      // never because of its class.
      id = R.id.chat_view_line;
      View chatViewLine = rootView.findViewById(id);
      if (chatViewLine == null) {
        break missingId;
      }

      id = R.id.close_reply_layout;
      ImageView closeReplyLayout = rootView.findViewById(id);
      if (closeReplyLayout == null) {
        break missingId;
      }

      id = R.id.connection_animation;
      ImageView connectionAnimation = rootView.findViewById(id);
      if (connectionAnimation == null) {
        break missingId;
      }

      // connection_message must be a ConstraintLayout; connection_text, checked next, must be a
      // TextView.
      id = R.id.connection_message;
      ConstraintLayout connectionMessage = rootView.findViewById(id);
      if (connectionMessage == null) {
        break missingId;
      }

      id = R.id.connection_text;
      TextView connectionText = rootView.findViewById(id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.down_icon;
      ImageView downIcon = rootView.findViewById(id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.get_premium_layout;
      LinearLayout getPremiumLayout = rootView.findViewById(id);
      if (getPremiumLayout == null) {
        break missingId;
      }

      // A missing header ends the bind at this point, exactly like any other id in the list.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_parent_relative;
      ConstraintLayout imageParentRelative = rootView.findViewById(id);
      if (imageParentRelative == null) {
        break missingId;
      }

      // The id named layout is matched exactly; layout_reply is a different id and gets its own
      // lookup just below.
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      ConstraintLayout layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = rootView.findViewById(id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partner_profile_image;
      ImageView partnerProfileImage = rootView.findViewById(id);
      if (partnerProfileImage == null) {
        break missingId;
      }

      id = R.id.play_trivia;
      LinearLayout playTrivia = rootView.findViewById(id);
      if (playTrivia == null) {
        break missingId;
      }

      // preferred_member_text is required like the rest; its absence stops the bind before
      // progress_bar is looked up.
      id = R.id.preferred_member_text;
      TextView preferredMemberText = rootView.findViewById(id);
      if (preferredMemberText == null) {
        break missingId;
      }

      // Here progress_bar must be a ProgressBar; other bindings in this package give the same id a
      // different view class, which works because each searches only its own root.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // RecyclerView here is the AndroidX class, so the layout must declare that class under
      // recycler_view for the assignment's cast to pass.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_message_et;
      EditText sendMessageEt = rootView.findViewById(id);
      if (sendMessageEt == null) {
        break missingId;
      }

      id = R.id.send_message_tv;
      TextView sendMessageTv = rootView.findViewById(id);
      if (sendMessageTv == null) {
        break missingId;
      }

      id = R.id.text_view_call_title;
      TextView textViewCallTitle = rootView.findViewById(id);
      if (textViewCallTitle == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = rootView.findViewById(id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The video ids are all required and checked alphabetically, so with several of them missing
      // the exception names the earliest, for example video_change_answer before video_yes.
      id = R.id.video_change_answer;
      Button videoChangeAnswer = rootView.findViewById(id);
      if (videoChangeAnswer == null) {
        break missingId;
      }

      id = R.id.video_chat_icon;
      ImageView videoChatIcon = rootView.findViewById(id);
      if (videoChatIcon == null) {
        break missingId;
      }

      id = R.id.video_chat_parent;
      LinearLayout videoChatParent = rootView.findViewById(id);
      if (videoChatParent == null) {
        break missingId;
      }

      id = R.id.video_close;
      Button videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.video_not_now;
      Button videoNotNow = rootView.findViewById(id);
      if (videoNotNow == null) {
        break missingId;
      }

      id = R.id.video_text_bottom;
      TextView videoTextBottom = rootView.findViewById(id);
      if (videoTextBottom == null) {
        break missingId;
      }

      id = R.id.video_text_top;
      TextView videoTextTop = rootView.findViewById(id);
      if (videoTextTop == null) {
        break missingId;
      }

      id = R.id.video_top;
      RelativeLayout videoTop = rootView.findViewById(id);
      if (videoTop == null) {
        break missingId;
      }

      id = R.id.video_view_bottom;
      LinearLayout videoViewBottom = rootView.findViewById(id);
      if (videoViewBottom == null) {
        break missingId;
      }

      id = R.id.video_yes;
      Button videoYes = rootView.findViewById(id);
      if (videoYes == null) {
        break missingId;
      }

      // The last id; once view is found every lookup has succeeded and the constructor call below
      // receives no null.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Narrows the root to ConstraintLayout, which throws ClassCastException if chat_fragment's
      // root is another class; the argument order follows the lookups above.
      return new ChatDetailBinding((ConstraintLayout) rootView, backButton, chatInfoLayout,
          chatReplyMessage, chatReplyName, chatViewLine, closeReplyLayout, connectionAnimation,
          connectionMessage, connectionText, downIcon, emptyView, footer, getPremiumLayout, header,
          imageParentRelative, layout, layoutReply, learnMoreButton, messageInfo, partnerName,
          partnerProfileImage, playTrivia, preferredMemberText, progressBar, recyclerView,
          sendButton, sendMessageEt, sendMessageTv, textViewCallTitle, threeDots, userImage,
          videoChangeAnswer, videoChatIcon, videoChatParent, videoClose, videoNotNow,
          videoTextBottom, videoTextTop, videoTop, videoViewBottom, videoYes, view);
    }
    // getResourceName yields the full package:id/entry form, so a missing send button gives a
    // message ending in id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
