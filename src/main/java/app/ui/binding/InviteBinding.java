/*
 * Gives typed access to the row_chat_invite_type layout, whose ids name a text prompt with
 * answers, an image prompt, and an audio prompt with play and pause icons and a waveform seek bar.
 * bind checks every id under the given root in alphabetical order and throws on the first one
 * missing; on success the views go to the constructor in that same order. getRoot returns the root
 * as a plain View even though it is held as a ConstraintLayout.
 */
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
import com.neetho.app.R;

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
   * A ShapeableImageView from Material Components; a plain ImageView under invite_image would fail
   * bind's cast.
   */
  @NonNull
  public final ShapeableImageView inviteImage;

  @NonNull
  public final LinearLayout inviteMessageParent;

  @NonNull
  public final ImageView invitePauseRecording;

  @NonNull
  public final ImageView invitePlayRecording;

  /**
   * invitePromptAnswer and invitePromptAnswerLeft are separate views with separate ids; both must
   * exist for bind to succeed.
   */
  @NonNull
  public final TextView invitePromptAnswer;

  @NonNull
  public final TextView invitePromptAnswerLeft;

  /**
   * The WaveformSeekBar comes from an imported third-party library, so the layout must declare
   * exactly that class under invite_waveform_seek_bar.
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
   * Parameters follow bind's lookup order; runs of same-typed parameters, such as the two answer
   * TextViews or the two answer ConstraintLayouts, compile even when swapped, so keep this list
   * and the call in bind aligned.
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

  /**
   * Finds each view of row_chat_invite_type by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block names the view that was
    // missing.
    int id;
    // A break from any failed lookup lands after this block; the only normal exit from inside is
    // the return.
    missingId: {
      // Alphabetical order decides what gets reported: if both invite_image and layout_invite are
      // missing, the bind stops at invite_image and never checks layout_invite.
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

      id = R.id.invite_audio_question;
      TextView inviteAudioQuestion = rootView.findViewById(id);
      if (inviteAudioQuestion == null) {
        break missingId;
      }

      id = R.id.invite_image;
      ShapeableImageView inviteImage = rootView.findViewById(id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.invite_message_parent;
      LinearLayout inviteMessageParent = rootView.findViewById(id);
      if (inviteMessageParent == null) {
        break missingId;
      }

      // invite_message_top_parent is required as well as invite_message_parent; both must be
      // LinearLayouts.
      id = R.id.invite_message_top_parent;
      LinearLayout inviteMessageTopParent = rootView.findViewById(id);
      if (inviteMessageTopParent == null) {
        break missingId;
      }

      // Pause and play are two distinct ImageViews, each with its own id.
      id = R.id.invite_pause_recording;
      ImageView invitePauseRecording = rootView.findViewById(id);
      if (invitePauseRecording == null) {
        break missingId;
      }

      id = R.id.invite_play_recording;
      ImageView invitePlayRecording = rootView.findViewById(id);
      if (invitePlayRecording == null) {
        break missingId;
      }

      id = R.id.invite_prompt_answer;
      TextView invitePromptAnswer = rootView.findViewById(id);
      if (invitePromptAnswer == null) {
        break missingId;
      }

      id = R.id.invite_prompt_answer_left;
      TextView invitePromptAnswerLeft = rootView.findViewById(id);
      if (invitePromptAnswerLeft == null) {
        break missingId;
      }

      id = R.id.invite_waveform_seek_bar;
      WaveformSeekBar inviteWaveformSeekBar = rootView.findViewById(id);
      if (inviteWaveformSeekBar == null) {
        break missingId;
      }

      // invitelayout_audio, with no underscore after invite, is a different id from
      // layout_invite_audio further down; this one must be a ConstraintLayout and that one a
      // LinearLayout.
      id = R.id.invitelayout_audio;
      ConstraintLayout invitelayoutAudio = rootView.findViewById(id);
      if (invitelayoutAudio == null) {
        break missingId;
      }

      // invitelayout_play_audio must be a FrameLayout; another container class here throws
      // ClassCastException at the assignment.
      id = R.id.invitelayout_play_audio;
      FrameLayout invitelayoutPlayAudio = rootView.findViewById(id);
      if (invitelayoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = rootView.findViewById(id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_invite_answer;
      ConstraintLayout layoutInviteAnswer = rootView.findViewById(id);
      if (layoutInviteAnswer == null) {
        break missingId;
      }

      id = R.id.layout_invite_answer_left;
      ConstraintLayout layoutInviteAnswerLeft = rootView.findViewById(id);
      if (layoutInviteAnswerLeft == null) {
        break missingId;
      }

      id = R.id.layout_invite_audio;
      LinearLayout layoutInviteAudio = rootView.findViewById(id);
      if (layoutInviteAudio == null) {
        break missingId;
      }

      id = R.id.layout_invite_image;
      LinearLayout layoutInviteImage = rootView.findViewById(id);
      if (layoutInviteImage == null) {
        break missingId;
      }

      id = R.id.tv_invite_answer;
      TextView tvInviteAnswer = rootView.findViewById(id);
      if (tvInviteAnswer == null) {
        break missingId;
      }

      id = R.id.tv_invite_question;
      TextView tvInviteQuestion = rootView.findViewById(id);
      if (tvInviteQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of row_chat_invite_type is a
      // ConstraintLayout.
      return new InviteBinding((ConstraintLayout) rootView, imagePromptLayout, imagePromptText,
          inviteAudioQuestion, inviteImage, inviteMessageParent, inviteMessageTopParent,
          invitePauseRecording, invitePlayRecording, invitePromptAnswer, invitePromptAnswerLeft,
          inviteWaveformSeekBar, invitelayoutAudio, invitelayoutPlayAudio, layoutInvite,
          layoutInviteAnswer, layoutInviteAnswerLeft, layoutInviteAudio, layoutInviteImage,
          tvInviteAnswer, tvInviteQuestion);
    }
    // getResourceName gives the package:id/entry form, so a missing tv_invite_question yields a
    // message ending in id/tv_invite_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
