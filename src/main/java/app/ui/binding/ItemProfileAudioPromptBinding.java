/*
 * Binds the inflated item_profile_audio_prompt view tree to typed fields. inflate looks up six
 * child views by ID in alphabetical ID order and stops at the first one that is missing, throwing
 * with its resource name; otherwise it passes all six with the CardView root to the constructor.
 * The constructor copies each argument into a final field, and getRoot returns the CardView for
 * the caller to attach to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.masoudss.lib.WaveformSeekBar;
import com.neetho.app.R;

/**
 * Holds an audio prompt card: the question, play and pause buttons, the waveform and an invite
 * icon.
 */
public final class ItemProfileAudioPromptBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView discoverSettleDownInvite;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView pauseRecording;

  @NonNull
  public final ImageView playRecording;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * All seven arguments are stored. discoverSettleDownInvite, pauseRecording and playRecording are
   * all ImageViews, so swapping any two of them still compiles and binds the wrong view.
   */
  public ItemProfileAudioPromptBinding(@NonNull CardView rootView,
      @NonNull ImageView discoverSettleDownInvite, @NonNull RelativeLayout layout,
      @NonNull ImageView pauseRecording, @NonNull ImageView playRecording,
      @NonNull TextView questionText, @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.discoverSettleDownInvite = discoverSettleDownInvite;
    this.layout = layout;
    this.pauseRecording = pauseRecording;
    this.playRecording = playRecording;
    this.questionText = questionText;
    this.waveformSeekBar = waveformSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_audio_prompt with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileAudioPromptBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_audio_prompt, null, false);
    int id;
    // Labeled block used as an early exit: the only return sits at its end, and any break skips
    // past it to the throw below.
    missingId: {
      id = R.id.discover_settle_down_invite;
      ImageView discoverSettleDownInvite = root.findViewById(id);
      if (discoverSettleDownInvite == null) {
        break missingId;
      }

      // Here R.id.layout must resolve to a RelativeLayout; any other view type at this ID throws
      // ClassCastException on assignment.
      id = R.id.layout;
      RelativeLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pause_recording;
      ImageView pauseRecording = root.findViewById(id);
      if (pauseRecording == null) {
        break missingId;
      }

      id = R.id.play_recording;
      ImageView playRecording = root.findViewById(id);
      if (playRecording == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = root.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.waveform_seek_bar;
      WaveformSeekBar waveformSeekBar = root.findViewById(id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemProfileAudioPromptBinding((CardView) root, discoverSettleDownInvite, layout,
          pauseRecording, playRecording, questionText, waveformSeekBar);
    }
    // Example: if question_text is missing, the first four lookups pass, id is left as
    // R.id.question_text, and the message ends with that ID's package:id/question_text name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
