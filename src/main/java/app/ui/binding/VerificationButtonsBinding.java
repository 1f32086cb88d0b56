/*
 * Binds a block of buttons and state layouts: a take-photo area, submit and okay buttons, retake
 * controls, loading, verified and failed layouts, and an attempts counter. bind looks up 17 ids in
 * ascending order of id name and throws a NullPointerException naming the first one absent.
 * Otherwise it casts the root to ConstraintLayout. The constructor keeps twelve of the views it
 * found, and the five it drops must still exist for bind to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class VerificationButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * attemptsLeftNumber is kept but attemptsLeftText beside it is not, so only the number view is
   * reachable as a field after binding.
   */
  @NonNull
  public final TextView attemptsLeftNumber;

  @NonNull
  public final ConstraintLayout buttonLayoutVerificationFailed;

  @NonNull
  public final TextView dots;

  /**
   * loadingButtonLayout is kept, while loadingButton, the RelativeLayout under loading_button, is
   * found but not stored.
   */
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
   * takePhotoButton is a ConstraintLayout, not a Button; the view under take_photo_button must be
   * a ConstraintLayout or a subclass, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView textViewVerified;

  @NonNull
  public final ConstraintLayout verifiedButtonLayout;

  /**
   * Of 18 views after rootView, attemptsLeftText, dummyView, dummyView1, lay and loadingButton
   * are not kept. retakePhoto is a TextView and retakePhotoButton a Button, so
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
    this.textViewVerified = textViewVerified;
    this.verifiedButtonLayout = verifiedButtonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of include_verification_buttons by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static VerificationButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow ascending id name order, so with both dots and okay_button missing, the
      // message names dots.
      id = R.id.attempts_left_number;
      TextView attemptsLeftNumber = rootView.findViewById(id);
      if (attemptsLeftNumber == null) {
        break missingId;
      }

      id = R.id.attempts_left_text;
      TextView attemptsLeftText = rootView.findViewById(id);
      if (attemptsLeftText == null) {
        break missingId;
      }

      id = R.id.button_layout_verification_failed;
      ConstraintLayout buttonLayoutVerificationFailed = rootView.findViewById(id);
      if (buttonLayoutVerificationFailed == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      // dummy_view and dummy_view_1 are distinct TextViews; each must exist for bind to succeed,
      // though neither gets a field.
      id = R.id.dummy_view;
      TextView dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.dummy_view_1;
      TextView dummyView1 = rootView.findViewById(id);
      if (dummyView1 == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.loading_button;
      RelativeLayout loadingButton = rootView.findViewById(id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.loading_button_layout;
      ConstraintLayout loadingButtonLayout = rootView.findViewById(id);
      if (loadingButtonLayout == null) {
        break missingId;
      }

      // okay_button, retake_photo_button and submit_button must each resolve to a Button or a
      // subclass; a plain TextView under any of them makes the typed assignment throw
      // ClassCastException.
      id = R.id.okay_button;
      Button okayButton = rootView.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.retake_photo;
      TextView retakePhoto = rootView.findViewById(id);
      if (retakePhoto == null) {
        break missingId;
      }

      id = R.id.retake_photo_button;
      Button retakePhotoButton = rootView.findViewById(id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_photo_layout;
      ConstraintLayout submitPhotoLayout = rootView.findViewById(id);
      if (submitPhotoLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ConstraintLayout takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.text_view_verified;
      TextView textViewVerified = rootView.findViewById(id);
      if (textViewVerified == null) {
        break missingId;
      }

      id = R.id.verified_button_layout;
      ConstraintLayout verifiedButtonLayout = rootView.findViewById(id);
      if (verifiedButtonLayout == null) {
        break missingId;
      }

      // All 17 views after the root go in the constructor's parameter order; many share a type, so
      // a swapped pair here would compile and tie a field to the wrong view.
      return new VerificationButtonsBinding((ConstraintLayout) rootView, attemptsLeftNumber,
          attemptsLeftText, buttonLayoutVerificationFailed, dots, dummyView, dummyView1, lay,
          loadingButton, loadingButtonLayout, okayButton, retakePhoto, retakePhotoButton,
          submitButton, submitPhotoLayout, takePhotoButton, textViewVerified, verifiedButtonLayout);
    }
    // If only verified_button_layout is missing, all sixteen earlier lookups pass before id is
    // resolved to its name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
