package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.masoudss.lib.WaveformSeekBar;

/**
 * Holds the voice recording screen: start, stop, pause and play controls with their containers and
 * timers, the waveform, and save and delete actions.
 */
public final class VoiceRecordingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView deleteRecording;

  @NonNull
  public final ImageView pauseRecordingButton;

  @NonNull
  public final LinearLayout playPauseRecordingContainer;

  @NonNull
  public final TextView playPauseTimer;

  @NonNull
  public final ImageView playRecordingButton;

  /**
   * A LinearLayout rather than a ProgressBar, so only visibility and layout can be changed through
   * it, not progress.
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

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * Of 19 arguments, editParent and voicePrompt are not kept. ImageView and TextView arguments
   * alternate in alphabetical order, so a swap between two of the same type still compiles.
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
  public View getRoot() {
    return rootView;
  }
}
