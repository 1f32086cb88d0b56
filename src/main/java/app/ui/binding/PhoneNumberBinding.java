package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the phone number entry screen: country code label, number field, continue button and
 * loading overlay.
 */
public final class PhoneNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final TextView phoneNumberContinueBtn;

  @NonNull
  public final EditText phoneNumberEt;

  /**
   * A FrameLayout, not a ProgressBar, so callers can only show or hide it.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Only four of the eight views after rootView are kept; imagephone, layoutPhoneno,
   * phoneNumberContainer and textViewHeader are not.
   */
  public PhoneNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagephone,
      @NonNull ConstraintLayout layoutPhoneno, @NonNull TextView phoneCodeTv,
      @NonNull ConstraintLayout phoneNumberContainer,
      @NonNull TextView phoneNumberContinueBtn, @NonNull EditText phoneNumberEt,
      @NonNull FrameLayout progressBar, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneNumberContinueBtn = phoneNumberContinueBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
