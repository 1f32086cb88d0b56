package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of the call screen: outgoing and ongoing call panels, the trivia quiz with its
 * rules, timer and success panels, and the call controls.
 */
public final class VideoCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStartAnother;

  @NonNull
  public final Button buttonStartTrivia;

  @NonNull
  public final ImageView cancelCallOutgoing;

  @NonNull
  public final ImageView endOngoingCall;

  @NonNull
  public final ImageView imageTimeup;

  @NonNull
  public final LinearLayout layoutQuiz;

  @NonNull
  public final ConstraintLayout layoutRules;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final ShapeableImageView localVideoDark;

  @NonNull
  public final ConstraintLayout ongoingAudioCallView;

  @NonNull
  public final ConstraintLayout outgoingCallView;

  @NonNull
  public final ShapeableImageView partnerAvatarOutgoing;

  @NonNull
  public final TextView partnerNameOutgoing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RecyclerView recyclerViewQuiz;

  @NonNull
  public final ShapeableImageView remoteVideoDark;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final TextView textViewHowToPlay;

  @NonNull
  public final TextView textViewMute;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final TextView textViewSuccess;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textViewTrivia;

  @NonNull
  public final ImageView toggleMic;

  public VideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVideoChatView, @NonNull Button buttonStartAnother,
      @NonNull Button buttonStartTrivia, @NonNull ImageView cancelCallOutgoing,
      @NonNull CardView cardview, @NonNull CardView cardviewRules,
      @NonNull LinearLayout controlPanel, @NonNull ImageView endOngoingCall,
      @NonNull Guideline guideline, @NonNull ImageView imageTimeup,
      @NonNull LinearLayout layoutQuiz, @NonNull ConstraintLayout layoutRules,
      @NonNull ConstraintLayout layoutSuccess, @NonNull ConstraintLayout layoutTimer,
      @NonNull ConstraintLayout layoutTrivia, @NonNull ShapeableImageView localVideoDark,
      @NonNull ConstraintLayout ongoingAudioCallView, @NonNull ConstraintLayout outgoingCallView,
      @NonNull ShapeableImageView partnerAvatarOutgoing, @NonNull TextView partnerNameOutgoing,
      @NonNull ImageView partnerVerified, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCircle, @NonNull RecyclerView recyclerViewQuiz,
      @NonNull ShapeableImageView remoteVideoDark, @NonNull TextView textViewCount,
      @NonNull TextView textViewHelp, @NonNull TextView textViewHowToPlay,
      @NonNull TextView textViewMute, @NonNull TextView textViewQuestion,
      @NonNull TextView textViewResult, @NonNull TextView textViewSuccess,
      @NonNull TextView textViewSuccessDescription, @NonNull TextView textViewTimer,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTrivia,
      @NonNull ImageView toggleMic) {
    this.rootView = rootView;
    this.buttonStartAnother = buttonStartAnother;
    this.buttonStartTrivia = buttonStartTrivia;
    this.cancelCallOutgoing = cancelCallOutgoing;
    this.endOngoingCall = endOngoingCall;
    this.imageTimeup = imageTimeup;
    this.layoutQuiz = layoutQuiz;
    this.layoutRules = layoutRules;
    this.layoutSuccess = layoutSuccess;
    this.layoutTimer = layoutTimer;
    this.localVideoDark = localVideoDark;
    this.ongoingAudioCallView = ongoingAudioCallView;
    this.outgoingCallView = outgoingCallView;
    this.partnerAvatarOutgoing = partnerAvatarOutgoing;
    this.partnerNameOutgoing = partnerNameOutgoing;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.recyclerViewQuiz = recyclerViewQuiz;
    this.remoteVideoDark = remoteVideoDark;
    this.textViewCount = textViewCount;
    this.textViewHelp = textViewHelp;
    this.textViewHowToPlay = textViewHowToPlay;
    this.textViewMute = textViewMute;
    this.textViewQuestion = textViewQuestion;
    this.textViewResult = textViewResult;
    this.textViewSuccess = textViewSuccess;
    this.textViewTimer = textViewTimer;
    this.textViewTrivia = textViewTrivia;
    this.toggleMic = toggleMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout passed in, as the single view the ViewBinding contract
    // exposes.
    return rootView;
  }
}
