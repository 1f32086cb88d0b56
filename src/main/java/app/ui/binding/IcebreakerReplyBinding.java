/*
 * Resolves the views of a reply screen that has text, image and audio prompt areas, an invite
 * count and a send button. bind walks twenty-four child ids in a fixed order under a
 * ConstraintLayout root and stops at the first one not found. It passes every found view to the
 * constructor, which keeps nineteen of them as fields. getRoot returns the ConstraintLayout type
 * itself, so callers can use layout-specific methods without casting.
 */
package app.ui.binding;

import com.neetho.app.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;

public final class IcebreakerReplyBinding implements ViewBinding {
  /**
   * Root of the layout that bind was given; it is the same object getRoot returns, typed as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioQuestion;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Free-text reply input, and the only EditText in this binding.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout imagePromptLayout;

  @NonNull
  public final TextView imagePromptText;

  /**
   * A ShapeableImageView from the Material library, so a lookup at invite_image fails with
   * ClassCastException if the layout declares a plain ImageView there.
   */
  @NonNull
  public final ShapeableImageView inviteImage;

  @NonNull
  public final TextView invitesLeft;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutInviteCount;

  /**
   * Separate from playAudioPrompt; both views must exist in the layout, and bind fails if either
   * is missing.
   */
  @NonNull
  public final ImageView pauseAudioPrompt;

  @NonNull
  public final ImageView playAudioPrompt;

  @NonNull
  public final LinearLayout replyType;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ConstraintLayout sendParent;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView userAnswer;

  @NonNull
  public final TextView userQuestion;

  /**
   * Third-party WaveformSeekBar; a different class at this id fails the lookup with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * Five arguments get no field: the scroll view, the invites blob, layoutAudio1, layoutPlayAudio
   * and layoutPrompt. After construction they are reachable only through getRoot.
   */
  public IcebreakerReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioQuestion, @NonNull ImageView closeIcon, @NonNull EditText editText,
      @NonNull ScrollView icebrekerscrollview, @NonNull RelativeLayout imagePromptLayout,
      @NonNull TextView imagePromptText, @NonNull ShapeableImageView inviteImage,
      @NonNull TextView invitesLeft, @NonNull ImageView invitesLeftBlob,
      @NonNull LinearLayout layoutAudio, @NonNull ConstraintLayout layoutAudio1,
      @NonNull ConstraintLayout layoutImage, @NonNull ConstraintLayout layoutInviteCount,
      @NonNull FrameLayout layoutPlayAudio, @NonNull LinearLayout layoutPrompt,
      @NonNull ImageView pauseAudioPrompt, @NonNull ImageView playAudioPrompt,
      @NonNull LinearLayout replyType, @NonNull ImageView sendButton,
      @NonNull ConstraintLayout sendParent, @NonNull ConstraintLayout topLayout,
      @NonNull TextView userAnswer, @NonNull TextView userQuestion,
      @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.imagePromptLayout = imagePromptLayout;
    this.imagePromptText = imagePromptText;
    this.inviteImage = inviteImage;
    this.invitesLeft = invitesLeft;
    this.layoutAudio = layoutAudio;
    this.layoutImage = layoutImage;
    this.layoutInviteCount = layoutInviteCount;
    this.pauseAudioPrompt = pauseAudioPrompt;
    this.playAudioPrompt = playAudioPrompt;
    this.replyType = replyType;
    this.sendButton = sendButton;
    this.sendParent = sendParent;
    this.topLayout = topLayout;
    this.userAnswer = userAnswer;
    this.userQuestion = userQuestion;
    this.waveformSeekBar = waveformSeekBar;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of activity_send_reply by id; the first one missing is named in the exception.
   */
  @NonNull
  public static IcebreakerReplyBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; a break skips the return, and the code
    // after the block uses id to name the missing view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, and only the first missing view in that order is
      // reported. For example, with both close_icon and send_button absent, the message names
      // close_icon.
      id = R.id.audio_question;
      TextView audioQuestion = rootView.findViewById(id);
      if (audioQuestion == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // A missing scroll view still aborts bind, even though no field exposes it.
      id = R.id.icebrekerscrollview;
      ScrollView icebrekerscrollview = rootView.findViewById(id);
      if (icebrekerscrollview == null) {
        break missingId;
      }

      id = R.id.image_prompt_layout;
      RelativeLayout imagePromptLayout = rootView.findViewById(id);
      if (imagePromptLayout == null) {
        break missingId;
      }

      id = R.id.image_prompt_text;
      TextView imagePromptText = rootView.findViewById(id);
      if (imagePromptText == null) {
        break missingId;
      }

      id = R.id.invite_image;
      ShapeableImageView inviteImage = rootView.findViewById(id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.invites_left;
      TextView invitesLeft = rootView.findViewById(id);
      if (invitesLeft == null) {
        break missingId;
      }

      // invites_left_blob is required as well, though afterwards only getRoot reaches it.
      id = R.id.invites_left_blob;
      ImageView invitesLeftBlob = rootView.findViewById(id);
      if (invitesLeftBlob == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      // layout_audio1 is a different id from layout_audio and is a ConstraintLayout rather than a
      // LinearLayout; both must exist.
      id = R.id.layout_audio1;
      ConstraintLayout layoutAudio1 = rootView.findViewById(id);
      if (layoutAudio1 == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_invite_count;
      ConstraintLayout layoutInviteCount = rootView.findViewById(id);
      if (layoutInviteCount == null) {
        break missingId;
      }

      id = R.id.layout_play_audio;
      FrameLayout layoutPlayAudio = rootView.findViewById(id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.layout_prompt;
      LinearLayout layoutPrompt = rootView.findViewById(id);
      if (layoutPrompt == null) {
        break missingId;
      }

      id = R.id.pause_audio_prompt;
      ImageView pauseAudioPrompt = rootView.findViewById(id);
      if (pauseAudioPrompt == null) {
        break missingId;
      }

      id = R.id.play_audio_prompt;
      ImageView playAudioPrompt = rootView.findViewById(id);
      if (playAudioPrompt == null) {
        break missingId;
      }

      id = R.id.reply_type;
      LinearLayout replyType = rootView.findViewById(id);
      if (replyType == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_parent;
      ConstraintLayout sendParent = rootView.findViewById(id);
      if (sendParent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_answer;
      TextView userAnswer = rootView.findViewById(id);
      if (userAnswer == null) {
        break missingId;
      }

      id = R.id.user_question;
      TextView userQuestion = rootView.findViewById(id);
      if (userQuestion == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all twenty-four views were found.
      id = R.id.waveform_seek_bar;
      WaveformSeekBar waveformSeekBar = rootView.findViewById(id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; this cast runs only after
      // every child lookup has succeeded.
      return new IcebreakerReplyBinding((ConstraintLayout) rootView, audioQuestion, closeIcon, editText, icebrekerscrollview, imagePromptLayout, imagePromptText, inviteImage, invitesLeft, invitesLeftBlob, layoutAudio, layoutAudio1, layoutImage, layoutInviteCount, layoutPlayAudio, layoutPrompt, pauseAudioPrompt, playAudioPrompt, replyType, sendButton, sendParent, topLayout, userAnswer, userQuestion, waveformSeekBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with views
    // left unfilled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
