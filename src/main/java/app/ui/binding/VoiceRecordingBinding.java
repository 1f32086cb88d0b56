/*
 * Binds a recording screen with start, stop, play and pause buttons, three LinearLayout
 * containers, two timers, a waveform seek bar, delete and save actions, and a progress container.
 * inflate inflates the layout with no parent and hands it to bind. bind checks 18 ids in ascending
 * order of id name and throws a NullPointerException naming the first one absent. Otherwise it
 * casts the root to RelativeLayout. The constructor stores sixteen of the views; editParent and
 * voicePrompt are required but dropped.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.masoudss.lib.WaveformSeekBar;

public final class VoiceRecordingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView deleteRecording;

  /**
   * Start, stop, play and pause each have an ImageView button, and all four are required and kept;
   * only start, stop and play-pause have container fields.
   */
  @NonNull
  public final ImageView pauseRecordingButton;

  @NonNull
  public final LinearLayout playPauseRecordingContainer;

  @NonNull
  public final TextView playPauseTimer;

  @NonNull
  public final ImageView playRecordingButton;

  /**
   * progressBar is a LinearLayout, so the view under progress_bar must be a LinearLayout or a
   * subclass, unlike holders where that id name is a ProgressBar, FrameLayout or RelativeLayout.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView recordingGif;

  @NonNull
  public final TextView saveRecording;

  @NonNull
  public final ImageView startRecordingButton;

  @NonNull
  public final LinearLayout startRecordingContainer;

  @NonNull
  public final TextView startStopTimer;

  @NonNull
  public final ImageView stopRecordingButton;

  @NonNull
  public final LinearLayout stopRecordingContainer;

  /**
   * The view under waveform_seek_bar must be a WaveformSeekBar or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * Nineteen parameters with repeated types (six ImageViews, five LinearLayouts, six TextViews);
   * same-typed swaps compile, so the order must match bind's call.
   */
  public VoiceRecordingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView deleteRecording, @NonNull LinearLayout editParent,
      @NonNull ImageView pauseRecordingButton,
      @NonNull LinearLayout playPauseRecordingContainer, @NonNull TextView playPauseTimer,
      @NonNull ImageView playRecordingButton, @NonNull LinearLayout progressBar,
      @NonNull TextView question, @NonNull ImageView recordingGif,
      @NonNull TextView saveRecording, @NonNull ImageView startRecordingButton,
      @NonNull LinearLayout startRecordingContainer, @NonNull TextView startStopTimer,
      @NonNull ImageView stopRecordingButton, @NonNull LinearLayout stopRecordingContainer,
      @NonNull TextView voicePrompt, @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteRecording = deleteRecording;
    this.pauseRecordingButton = pauseRecordingButton;
    this.playPauseRecordingContainer = playPauseRecordingContainer;
    this.playPauseTimer = playPauseTimer;
    this.playRecordingButton = playRecordingButton;
    this.progressBar = progressBar;
    this.question = question;
    this.recordingGif = recordingGif;
    this.saveRecording = saveRecording;
    this.startRecordingButton = startRecordingButton;
    this.startRecordingContainer = startRecordingContainer;
    this.startStopTimer = startStopTimer;
    this.stopRecordingButton = stopRecordingButton;
    this.stopRecordingContainer = stopRecordingContainer;
    this.waveformSeekBar = waveformSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of edit_audio_prompt_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static VoiceRecordingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_recording;
      TextView deleteRecording = rootView.findViewById(id);
      if (deleteRecording == null) {
        break missingId;
      }

      // edit_parent must be a LinearLayout and must exist, though no field keeps it; its absence
      // alone makes bind throw naming edit_parent.
      id = R.id.edit_parent;
      LinearLayout editParent = rootView.findViewById(id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.pause_recording_button;
      ImageView pauseRecordingButton = rootView.findViewById(id);
      if (pauseRecordingButton == null) {
        break missingId;
      }

      id = R.id.play_pause_recording_container;
      LinearLayout playPauseRecordingContainer = rootView.findViewById(id);
      if (playPauseRecordingContainer == null) {
        break missingId;
      }

      id = R.id.play_pause_timer;
      TextView playPauseTimer = rootView.findViewById(id);
      if (playPauseTimer == null) {
        break missingId;
      }

      id = R.id.play_recording_button;
      ImageView playRecordingButton = rootView.findViewById(id);
      if (playRecordingButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recording_gif;
      ImageView recordingGif = rootView.findViewById(id);
      if (recordingGif == null) {
        break missingId;
      }

      id = R.id.save_recording;
      TextView saveRecording = rootView.findViewById(id);
      if (saveRecording == null) {
        break missingId;
      }

      id = R.id.start_recording_button;
      ImageView startRecordingButton = rootView.findViewById(id);
      if (startRecordingButton == null) {
        break missingId;
      }

      id = R.id.start_recording_container;
      LinearLayout startRecordingContainer = rootView.findViewById(id);
      if (startRecordingContainer == null) {
        break missingId;
      }

      id = R.id.start_stop_timer;
      TextView startStopTimer = rootView.findViewById(id);
      if (startStopTimer == null) {
        break missingId;
      }

      id = R.id.stop_recording_button;
      ImageView stopRecordingButton = rootView.findViewById(id);
      if (stopRecordingButton == null) {
        break missingId;
      }

      id = R.id.stop_recording_container;
      LinearLayout stopRecordingContainer = rootView.findViewById(id);
      if (stopRecordingContainer == null) {
        break missingId;
      }

      // voice_prompt is a TextView here, while the profile editing holder looks up the same id
      // name as a ConstraintLayout; each holder's type must match its own layout.
      id = R.id.voice_prompt;
      TextView voicePrompt = rootView.findViewById(id);
      if (voicePrompt == null) {
        break missingId;
      }

      id = R.id.waveform_seek_bar;
      WaveformSeekBar waveformSeekBar = rootView.findViewById(id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      return new VoiceRecordingBinding((RelativeLayout) rootView, backButton, deleteRecording, editParent, pauseRecordingButton, playPauseRecordingContainer, playPauseTimer, playRecordingButton, progressBar, question, recordingGif, saveRecording, startRecordingButton, startRecordingContainer, startStopTimer, stopRecordingButton, stopRecordingContainer, voicePrompt, waveformSeekBar);
    }
    // For example, if save_recording and voice_prompt are both missing, ten lookups succeed,
    // save_recording fails eleventh, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.edit_audio_prompt_fragment, null, false));
  }
}
