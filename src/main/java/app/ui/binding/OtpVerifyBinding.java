package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.app.utils.otp.OtpView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The public names differ from the constructor's: otpContinueBtn becomes continueButton, otpEt
 * becomes otpInput, and otpErrorEt becomes errorOtp.
 */
public final class OtpVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final OtpView errorOtp;

  @NonNull
  public final OtpView otpInput;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView wrongOtpText;

  /**
   * Parameters are positional and many share a type, such as the two OtpViews and several
   * TextViews, so a reordered call still compiles but wires the wrong view. The extra
   * ConstraintLayouts, imageOtp and textViewOtpDesc are dropped.
   */
  public OtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fieldLayout, @NonNull ImageView imageOtp,
      @NonNull ConstraintLayout layoutOtp, @NonNull ConstraintLayout otpContainer,
      @NonNull TextView otpContinueBtn, @NonNull OtpView otpErrorEt,
      @NonNull OtpView otpEt, @NonNull Chronometer otpTimer,
      @NonNull ConstraintLayout otpTimerLayout, @NonNull TextView phoneNumberTv,
      @NonNull ProgressBar progressBar, @NonNull TextView resendOtpTv,
      @NonNull TextView support, @NonNull TextView textViewOtpDesc,
      @NonNull TextView wrongOtpCode) {
    this.rootView = rootView;
    this.continueButton = otpContinueBtn;
    this.errorOtp = otpErrorEt;
    this.otpInput = otpEt;
    this.timer = otpTimer;
    this.phoneNumber = phoneNumberTv;
    this.progressBar = progressBar;
    this.resendButton = resendOtpTv;
    this.supportText = support;
    this.wrongOtpText = wrongOtpCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
