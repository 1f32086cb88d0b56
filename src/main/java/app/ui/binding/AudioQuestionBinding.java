/*
 * Collects a RelativeLayout root, several ImageViews, a nested RelativeLayout, a TextView and a
 * WaveformSeekBar into final fields for direct access. Every view is supplied through the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.masoudss.lib.WaveformSeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AudioQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final WaveformSeekBar waveform;

  /**
   * Arguments are matched by position, so swapping two ImageViews compiles without error.
   * inviteImage is taken from the first image argument, and the pause and play images land in
   * pauseButton and playButton only in this order.
   */
  public AudioQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inviteImage, @NonNull ImageView inviteImage1,
      @NonNull RelativeLayout recordingLayout, @NonNull FrameLayout layoutPlayAudio,
      @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull TextView questionText, @NonNull WaveformSeekBar waveform) {
    this.rootView = rootView;
    this.inviteImage = inviteImage;
    this.recordingLayout = recordingLayout;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.questionText = questionText;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
