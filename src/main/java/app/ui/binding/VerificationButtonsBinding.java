package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the verification action area: take, submit, retake, okay, loading and verified states,
 * plus the attempts-left count.
 */
public final class VerificationButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView attemptsLeftNumber;

  @NonNull
  public final ConstraintLayout buttonLayoutVerificationFailed;

  @NonNull
  public final TextView dots;

  @NonNull
  public final ConstraintLayout loadingButtonLayout;

  @NonNull
  public final Button okayButton;

  @NonNull
  public final TextView retakePhoto;

  @NonNull
  public final Button retakePhotoButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout submitPhotoLayout;

  /**
   * A ConstraintLayout, not a Button, so taps are handled on the layout itself.
   */
  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final ConstraintLayout verifiedButtonLayout;

  /**
   * Of 18 views after rootView, attemptsLeftText, dummyView, dummyView1, lay, loadingButton and
   * textViewVerified are not kept. retakePhoto is a TextView and retakePhotoButton a Button, so
   * they are not interchangeable. okayButton, retakePhotoButton and submitButton share a type, so
   * their order must match.
   */
  public VerificationButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attemptsLeftNumber, @NonNull TextView attemptsLeftText,
      @NonNull ConstraintLayout buttonLayoutVerificationFailed, @NonNull TextView dots,
      @NonNull TextView dummyView, @NonNull TextView dummyView1,
      @NonNull LinearLayout lay, @NonNull RelativeLayout loadingButton,
      @NonNull ConstraintLayout loadingButtonLayout, @NonNull Button okayButton,
      @NonNull TextView retakePhoto, @NonNull Button retakePhotoButton,
      @NonNull Button submitButton, @NonNull ConstraintLayout submitPhotoLayout,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView textViewVerified,
      @NonNull ConstraintLayout verifiedButtonLayout) {
    this.rootView = rootView;
    this.attemptsLeftNumber = attemptsLeftNumber;
    this.buttonLayoutVerificationFailed = buttonLayoutVerificationFailed;
    this.dots = dots;
    this.loadingButtonLayout = loadingButtonLayout;
    this.okayButton = okayButton;
    this.retakePhoto = retakePhoto;
    this.retakePhotoButton = retakePhotoButton;
    this.submitButton = submitButton;
    this.submitPhotoLayout = submitPhotoLayout;
    this.takePhotoButton = takePhotoButton;
    this.verifiedButtonLayout = verifiedButtonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
