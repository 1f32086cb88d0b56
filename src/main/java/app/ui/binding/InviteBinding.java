package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;

/**
 * Typed references into the invite layout. Fields are final and set once, so a binding matches one
 * inflated view tree; build a new one after re-inflating.
 */
public final class InviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imagePromptLayout;

  @NonNull
  public final TextView imagePromptText;

  @NonNull
  public final TextView inviteAudioQuestion;

  /**
   * ShapeableImageView comes from Material Components and extends ImageView, so ImageView APIs
   * apply to it.
   */
  @NonNull
  public final ShapeableImageView inviteImage;

  @NonNull
  public final LinearLayout inviteMessageParent;

  @NonNull
  public final ImageView invitePauseRecording;

  @NonNull
  public final ImageView invitePlayRecording;

  @NonNull
  public final TextView invitePromptAnswer;

  @NonNull
  public final TextView invitePromptAnswerLeft;

  /**
   * WaveformSeekBar comes from the com.masoudss library, not the Android framework, so that
   * library must stay on the classpath for this class to compile.
   */
  @NonNull
  public final WaveformSeekBar inviteWaveformSeekBar;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final ConstraintLayout layoutInviteAnswer;

  @NonNull
  public final ConstraintLayout layoutInviteAnswerLeft;

  @NonNull
  public final LinearLayout layoutInviteAudio;

  @NonNull
  public final LinearLayout layoutInviteImage;

  @NonNull
  public final TextView tvInviteAnswer;

  @NonNull
  public final TextView tvInviteQuestion;

  /**
   * Many arguments share a type, six TextViews and five LinearLayouts, so a reordered call still
   * compiles and binds the wrong view; keep call sites in declaration order.
   */
  public InviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imagePromptLayout, @NonNull TextView imagePromptText,
      @NonNull TextView inviteAudioQuestion, @NonNull ShapeableImageView inviteImage,
      @NonNull LinearLayout inviteMessageParent, @NonNull LinearLayout inviteMessageTopParent,
      @NonNull ImageView invitePauseRecording, @NonNull ImageView invitePlayRecording,
      @NonNull TextView invitePromptAnswer, @NonNull TextView invitePromptAnswerLeft,
      @NonNull WaveformSeekBar inviteWaveformSeekBar, @NonNull ConstraintLayout invitelayoutAudio,
      @NonNull FrameLayout invitelayoutPlayAudio, @NonNull LinearLayout layoutInvite,
      @NonNull ConstraintLayout layoutInviteAnswer,
      @NonNull ConstraintLayout layoutInviteAnswerLeft, @NonNull LinearLayout layoutInviteAudio,
      @NonNull LinearLayout layoutInviteImage, @NonNull TextView tvInviteAnswer,
      @NonNull TextView tvInviteQuestion) {
    this.rootView = rootView;
    this.imagePromptLayout = imagePromptLayout;
    this.imagePromptText = imagePromptText;
    this.inviteAudioQuestion = inviteAudioQuestion;
    this.inviteImage = inviteImage;
    this.inviteMessageParent = inviteMessageParent;
    this.invitePauseRecording = invitePauseRecording;
    this.invitePlayRecording = invitePlayRecording;
    this.invitePromptAnswer = invitePromptAnswer;
    this.invitePromptAnswerLeft = invitePromptAnswerLeft;
    this.inviteWaveformSeekBar = inviteWaveformSeekBar;
    this.layoutInvite = layoutInvite;
    this.layoutInviteAnswer = layoutInviteAnswer;
    this.layoutInviteAnswerLeft = layoutInviteAnswerLeft;
    this.layoutInviteAudio = layoutInviteAudio;
    this.layoutInviteImage = layoutInviteImage;
    this.tvInviteAnswer = tvInviteAnswer;
    this.tvInviteQuestion = tvInviteQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
