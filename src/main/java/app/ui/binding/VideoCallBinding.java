/*
 * Binds a call screen that combines outgoing and ongoing call views, local and remote
 * ShapeableImageViews, call controls, and a trivia game with rules, timer, quiz list and success
 * panels. bind looks up 37 ids in ascending order of id name and throws a NullPointerException
 * naming the first one absent. Otherwise it casts the root to ConstraintLayout. The constructor
 * keeps 28 of those views; the other nine are checked for presence only. No R import exists, so
 * every id is written with the fully qualified R class.
 */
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

public final class VideoCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * buttonStartAnother and buttonStartTrivia are both Buttons; passing them to the constructor in
   * swapped order would compile and tie each field to the other view.
   */
  @NonNull
  public final Button buttonStartAnother;

  @NonNull
  public final Button buttonStartTrivia;

  /**
   * cancelCallOutgoing and endOngoingCall are ImageViews, so the view under each id must be an
   * ImageView or a subclass, ImageButton included.
   */
  @NonNull
  public final ImageView cancelCallOutgoing;

  @NonNull
  public final ImageView endOngoingCall;

  @NonNull
  public final ImageView imageTimeup;

  /**
   * layoutQuiz is a LinearLayout while layoutRules, layoutSuccess and layoutTimer are
   * ConstraintLayouts; each must match its layout or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutQuiz;

  @NonNull
  public final ConstraintLayout layoutRules;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final ConstraintLayout layoutTimer;

  /**
   * localVideoDark and remoteVideoDark must be ShapeableImageViews, so a plain ImageView under
   * their ids fails in bind; ShapeableImageView extends ImageView, so ImageView methods apply to
   * both.
   */
  @NonNull
  public final ShapeableImageView localVideoDark;

  @NonNull
  public final ConstraintLayout ongoingAudioCallView;

  @NonNull
  public final ConstraintLayout outgoingCallView;

  /**
   * partnerAvatarOutgoing and partnerNameOutgoing are kept, while partnerVerified, looked up
   * between them, gets no field.
   */
  @NonNull
  public final ShapeableImageView partnerAvatarOutgoing;

  @NonNull
  public final TextView partnerNameOutgoing;

  /**
   * progressBar and progressBarCircle are two separate ProgressBars under progress_bar and
   * progress_bar_circle, and both are required.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * recyclerViewQuiz lays out nothing until the caller sets a layout manager and an adapter on it.
   */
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

  /**
   * Takes the root plus all 37 looked-up views but stores 28. activityVideoChatView, cardview,
   * cardviewRules, controlPanel, guideline, layoutTrivia, partnerVerified,
   * textViewSuccessDescription and textViewTitle get no field. Twelve parameters are TextViews, so
   * a swap among them compiles unnoticed.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of fragment_trivia_audio_call by id; the first one missing is named in the exception.
   */
  @androidx.annotation.NonNull
  public static VideoCallBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow ascending id name order, so with both guideline and toggle_mic absent, the
      // message names guideline.
      id = com.neetho.app.R.id.activity_video_chat_view;
      ConstraintLayout activityVideoChatView = rootView.findViewById(id);
      if (activityVideoChatView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.button_start_another;
      Button buttonStartAnother = rootView.findViewById(id);
      if (buttonStartAnother == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.button_start_trivia;
      Button buttonStartTrivia = rootView.findViewById(id);
      if (buttonStartTrivia == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.cancel_call_outgoing;
      ImageView cancelCallOutgoing = rootView.findViewById(id);
      if (cancelCallOutgoing == null) {
        break missingId;
      }

      // cardview and cardview_rules must both be CardViews and both must exist, but neither is
      // stored.
      id = com.neetho.app.R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.cardview_rules;
      CardView cardviewRules = rootView.findViewById(id);
      if (cardviewRules == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.control_panel;
      LinearLayout controlPanel = rootView.findViewById(id);
      if (controlPanel == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.end_ongoing_call;
      ImageView endOngoingCall = rootView.findViewById(id);
      if (endOngoingCall == null) {
        break missingId;
      }

      // guideline must be a ConstraintLayout Guideline; no field keeps it, yet a layout without it
      // makes bind throw.
      id = com.neetho.app.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.image_timeup;
      ImageView imageTimeup = rootView.findViewById(id);
      if (imageTimeup == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.layout_quiz;
      LinearLayout layoutQuiz = rootView.findViewById(id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.layout_rules;
      ConstraintLayout layoutRules = rootView.findViewById(id);
      if (layoutRules == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.layout_success;
      ConstraintLayout layoutSuccess = rootView.findViewById(id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.layout_timer;
      ConstraintLayout layoutTimer = rootView.findViewById(id);
      if (layoutTimer == null) {
        break missingId;
      }

      // layout_trivia is required as a ConstraintLayout, yet of the layout_ views only layoutQuiz,
      // layoutRules, layoutSuccess and layoutTimer are stored.
      id = com.neetho.app.R.id.layout_trivia;
      ConstraintLayout layoutTrivia = rootView.findViewById(id);
      if (layoutTrivia == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.local_video_dark;
      ShapeableImageView localVideoDark = rootView.findViewById(id);
      if (localVideoDark == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.ongoing_audio_call_view;
      ConstraintLayout ongoingAudioCallView = rootView.findViewById(id);
      if (ongoingAudioCallView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.outgoing_call_view;
      ConstraintLayout outgoingCallView = rootView.findViewById(id);
      if (outgoingCallView == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_avatar_outgoing;
      ShapeableImageView partnerAvatarOutgoing = rootView.findViewById(id);
      if (partnerAvatarOutgoing == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.partner_name_outgoing;
      TextView partnerNameOutgoing = rootView.findViewById(id);
      if (partnerNameOutgoing == null) {
        break missingId;
      }

      // partner_verified is required as an ImageView but dropped by the constructor, so it is
      // reachable later only through getRoot().findViewById.
      id = com.neetho.app.R.id.partner_verified;
      ImageView partnerVerified = rootView.findViewById(id);
      if (partnerVerified == null) {
        break missingId;
      }

      // progress_bar must be a ProgressBar in this layout, unlike holders where the same id name
      // is a RelativeLayout, FrameLayout or LinearLayout.
      id = com.neetho.app.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.progress_bar_circle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.recycler_view_quiz;
      RecyclerView recyclerViewQuiz = rootView.findViewById(id);
      if (recyclerViewQuiz == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.remote_video_dark;
      ShapeableImageView remoteVideoDark = rootView.findViewById(id);
      if (remoteVideoDark == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_help;
      TextView textViewHelp = rootView.findViewById(id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_how_to_play;
      TextView textViewHowToPlay = rootView.findViewById(id);
      if (textViewHowToPlay == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_mute;
      TextView textViewMute = rootView.findViewById(id);
      if (textViewMute == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_question;
      TextView textViewQuestion = rootView.findViewById(id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_result;
      TextView textViewResult = rootView.findViewById(id);
      if (textViewResult == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_success;
      TextView textViewSuccess = rootView.findViewById(id);
      if (textViewSuccess == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_success_description;
      TextView textViewSuccessDescription = rootView.findViewById(id);
      if (textViewSuccessDescription == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_timer;
      TextView textViewTimer = rootView.findViewById(id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_trivia;
      TextView textViewTrivia = rootView.findViewById(id);
      if (textViewTrivia == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.toggle_mic;
      ImageView toggleMic = rootView.findViewById(id);
      if (toggleMic == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the lookup order;
      // reordering same-typed arguments would still compile.
      return new VideoCallBinding((ConstraintLayout) rootView, activityVideoChatView, buttonStartAnother, buttonStartTrivia, cancelCallOutgoing, cardview, cardviewRules, controlPanel, endOngoingCall, guideline, imageTimeup, layoutQuiz, layoutRules, layoutSuccess, layoutTimer, layoutTrivia, localVideoDark, ongoingAudioCallView, outgoingCallView, partnerAvatarOutgoing, partnerNameOutgoing, partnerVerified, progressBar, progressBarCircle, recyclerViewQuiz, remoteVideoDark, textViewCount, textViewHelp, textViewHowToPlay, textViewMute, textViewQuestion, textViewResult, textViewSuccess, textViewSuccessDescription, textViewTimer, textViewTitle, textViewTrivia, toggleMic);
    }
    // If only toggle_mic is missing, all 36 earlier lookups succeed, and id still holds
    // toggle_mic's value when it is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
