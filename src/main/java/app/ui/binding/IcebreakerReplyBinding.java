package app.ui.binding;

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

/**
 * Exposes the text reply field, the send controls, the invite counter, the image prompt and the
 * audio prompt views, including the WaveformSeekBar. Every field is final and assigned exactly
 * once.
 */
public final class IcebreakerReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioQuestion;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout imagePromptLayout;

  @NonNull
  public final TextView imagePromptText;

  /**
   * inviteImage is a ShapeableImageView, so Material shape styling applies to it.
   */
  @NonNull
  public final ShapeableImageView inviteImage;

  @NonNull
  public final TextView invitesLeft;

  /**
   * This field takes the LinearLayout argument layoutAudio; layoutAudio1 is a separate
   * ConstraintLayout argument.
   */
  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutInviteCount;

  /**
   * pauseAudioPrompt and playAudioPrompt are separate ImageViews, so each can change visibility on
   * its own.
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

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * Twenty-five positional arguments, several sharing the ConstraintLayout, ImageView or TextView
   * types; a swapped pair compiles without error, so this order is the contract.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
