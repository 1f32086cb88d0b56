/*
 * Binds item_recieved_invite_message, a RelativeLayout root holding text, image and audio invite
 * sections. inflate finds twenty-five children by ID in a fixed order and throws naming the first
 * one that is missing, then passes all of them with the root to the constructor. The constructor
 * keeps sixteen of them plus the root in final fields; the other nine must exist but are not
 * reachable afterwards. getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;
import com.neetho.app.R;

/**
 * Invite message binding with text, image and audio variants. Each variant has its own layout
 * field, so the caller can toggle them independently.
 */
public final class ItemRecievedInviteMessageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout imagePromptLayout;
    public final TextView imagePromptText;
    /**
     * inviteAnswer, invitePromptAnswer and tvInviteAnswer are three distinct TextViews, bound from
     * invite_answer, invite_prompt_answer and tv_invite_answer.
     */
    public final TextView inviteAnswer;
    /**
     * inviteAudioQuestion and tvInviteQuestion are separate TextViews, bound from
     * invite_audio_question and tv_invite_question.
     */
    public final TextView inviteAudioQuestion;
    /**
     * Typed as ShapeableImageView, so invite_image in the layout must be that class or a subclass,
     * or inflate throws ClassCastException.
     */
    public final ShapeableImageView inviteImage;
    /**
     * Play and pause are two separate ImageViews rather than one toggle, and the visibility of
     * each is set independently.
     */
    public final ImageView invitePauseRecording;
    public final ImageView invitePlayRecording;
    public final TextView invitePromptAnswer;
    /**
     * This is the WaveformSeekBar library view, not the platform SeekBar, so its listener and
     * progress API differ.
     */
    public final WaveformSeekBar inviteWaveformSeekBar;
    /**
     * layoutInvite, layoutInviteAudio and layoutInviteImage are LinearLayouts, while
     * layoutInviteAnswer and layoutOldInvite are ConstraintLayouts; changing a view's type in the
     * XML means changing it here too.
     */
    public final LinearLayout layoutInvite;
    public final ConstraintLayout layoutInviteAnswer;
    public final LinearLayout layoutInviteAudio;
    public final LinearLayout layoutInviteImage;
    /**
     * layoutOldInvite is kept, but the layout_old_audio view is only checked in inflate and never
     * stored.
     */
    public final ConstraintLayout layoutOldInvite;
    public final TextView tvInviteAnswer;
    public final TextView tvInviteQuestion;

    /**
     * Takes twenty-six positional arguments, several of which share types such as TextView,
     * ImageView and LinearLayout. A swapped pair compiles and binds the wrong view.
     */
    public ItemRecievedInviteMessageBinding(RelativeLayout rootView, RelativeLayout imagePromptLayout, TextView imagePromptText,
            ImageView imageView, TextView inviteAnswer, TextView inviteAudioQuestion, ShapeableImageView inviteImage,
            LinearLayout inviteMessageTopParent, ImageView invitePauseRecording, ImageView invitePlayRecording,
            TextView invitePromptAnswer, WaveformSeekBar inviteWaveformSeekBar, ConstraintLayout invitelayoutAudio,
            FrameLayout invitelayoutPlayAudio, RelativeLayout layout, LinearLayout layoutInvite,
            ConstraintLayout layoutInviteAnswer, LinearLayout layoutInviteAudio, LinearLayout layoutInviteImage,
            LinearLayout layoutOldAudio, ConstraintLayout layoutOldInvite, ImageButton playPause,
            Chronometer playTimer, AppCompatSeekBar playerProgress, TextView tvInviteAnswer,
            TextView tvInviteQuestion) {
        // Nine arguments are dropped: imageView, inviteMessageTopParent, invitelayoutAudio,
        // invitelayoutPlayAudio, layout, layoutOldAudio, playPause, playTimer and playerProgress.
        // Every other argument goes to the field of the same name.
        this.rootView = rootView;
        this.imagePromptLayout = imagePromptLayout;
        this.imagePromptText = imagePromptText;
        this.inviteAnswer = inviteAnswer;
        this.inviteAudioQuestion = inviteAudioQuestion;
        this.inviteImage = inviteImage;
        this.invitePauseRecording = invitePauseRecording;
        this.invitePlayRecording = invitePlayRecording;
        this.invitePromptAnswer = invitePromptAnswer;
        this.inviteWaveformSeekBar = inviteWaveformSeekBar;
        this.layoutInvite = layoutInvite;
        this.layoutInviteAnswer = layoutInviteAnswer;
        this.layoutInviteAudio = layoutInviteAudio;
        this.layoutInviteImage = layoutInviteImage;
        this.layoutOldInvite = layoutOldInvite;
        this.tvInviteAnswer = tvInviteAnswer;
        this.tvInviteQuestion = tvInviteQuestion;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Inflates item_recieved_invite_message with no parent, so the caller attaches the root itself.
   */
  public static ItemRecievedInviteMessageBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_recieved_invite_message, null, false);
    // id is updated before each lookup, so whichever break fires, it names the view that was just
    // found missing.
    int id;
    // Labeled block used as an early exit: the only return sits at its end, and any break jumps
    // past it to the throw.
    missingId: {
      id = R.id.image_prompt_layout;
      RelativeLayout imagePromptLayout = root.findViewById(id);
      if (imagePromptLayout == null) {
        break missingId;
      }

      id = R.id.image_prompt_text;
      TextView imagePromptText = root.findViewById(id);
      if (imagePromptText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.invite_answer;
      TextView inviteAnswer = root.findViewById(id);
      if (inviteAnswer == null) {
        break missingId;
      }

      id = R.id.invite_audio_question;
      TextView inviteAudioQuestion = root.findViewById(id);
      if (inviteAudioQuestion == null) {
        break missingId;
      }

      id = R.id.invite_image;
      ShapeableImageView inviteImage = root.findViewById(id);
      if (inviteImage == null) {
        break missingId;
      }

      // invite_message_top_parent must exist, but the view found here is passed to the constructor
      // only to be discarded.
      id = R.id.invite_message_top_parent;
      LinearLayout inviteMessageTopParent = root.findViewById(id);
      if (inviteMessageTopParent == null) {
        break missingId;
      }

      id = R.id.invite_pause_recording;
      ImageView invitePauseRecording = root.findViewById(id);
      if (invitePauseRecording == null) {
        break missingId;
      }

      id = R.id.invite_play_recording;
      ImageView invitePlayRecording = root.findViewById(id);
      if (invitePlayRecording == null) {
        break missingId;
      }

      id = R.id.invite_prompt_answer;
      TextView invitePromptAnswer = root.findViewById(id);
      if (invitePromptAnswer == null) {
        break missingId;
      }

      id = R.id.invite_waveform_seek_bar;
      WaveformSeekBar inviteWaveformSeekBar = root.findViewById(id);
      if (inviteWaveformSeekBar == null) {
        break missingId;
      }

      id = R.id.invitelayout_audio;
      ConstraintLayout invitelayoutAudio = root.findViewById(id);
      if (invitelayoutAudio == null) {
        break missingId;
      }

      id = R.id.invitelayout_play_audio;
      FrameLayout invitelayoutPlayAudio = root.findViewById(id);
      if (invitelayoutPlayAudio == null) {
        break missingId;
      }

      // Here R.id.layout must resolve to a RelativeLayout; any other type throws
      // ClassCastException on assignment.
      id = R.id.layout;
      RelativeLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = root.findViewById(id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_invite_answer;
      ConstraintLayout layoutInviteAnswer = root.findViewById(id);
      if (layoutInviteAnswer == null) {
        break missingId;
      }

      id = R.id.layout_invite_audio;
      LinearLayout layoutInviteAudio = root.findViewById(id);
      if (layoutInviteAudio == null) {
        break missingId;
      }

      id = R.id.layout_invite_image;
      LinearLayout layoutInviteImage = root.findViewById(id);
      if (layoutInviteImage == null) {
        break missingId;
      }

      id = R.id.layout_old_audio;
      LinearLayout layoutOldAudio = root.findViewById(id);
      if (layoutOldAudio == null) {
        break missingId;
      }

      id = R.id.layout_old_invite;
      ConstraintLayout layoutOldInvite = root.findViewById(id);
      if (layoutOldInvite == null) {
        break missingId;
      }

      // The ImageButton, Chronometer and AppCompatSeekBar found next are all required, but none is
      // stored, so none of them can be reached through this binding.
      id = R.id.play_pause;
      ImageButton playPause = root.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_timer;
      Chronometer playTimer = root.findViewById(id);
      if (playTimer == null) {
        break missingId;
      }

      id = R.id.player_progress;
      AppCompatSeekBar playerProgress = root.findViewById(id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.tv_invite_answer;
      TextView tvInviteAnswer = root.findViewById(id);
      if (tvInviteAnswer == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all twenty-five checks have succeeded, and the
      // only step left that can throw is the RelativeLayout cast of the root.
      id = R.id.tv_invite_question;
      TextView tvInviteQuestion = root.findViewById(id);
      if (tvInviteQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemRecievedInviteMessageBinding((RelativeLayout) root, imagePromptLayout,
          imagePromptText, imageView, inviteAnswer, inviteAudioQuestion, inviteImage,
          inviteMessageTopParent, invitePauseRecording, invitePlayRecording, invitePromptAnswer,
          inviteWaveformSeekBar, invitelayoutAudio, invitelayoutPlayAudio, layout, layoutInvite,
          layoutInviteAnswer, layoutInviteAudio, layoutInviteImage, layoutOldAudio,
          layoutOldInvite, playPause, playTimer, playerProgress, tvInviteAnswer, tvInviteQuestion);
    }
    // Example: if invite_image is missing, the five earlier lookups succeed, the sixth sets id to
    // R.id.invite_image and breaks, and the message ends with that resource's name.
    String missingId = root.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
