/*
 * Binds a ConstraintLayout root to the views found beneath it by fifteen ids. bind checks each id
 * in a fixed order. At the first lookup that returns null, it breaks out of the labelled block and
 * throws a NullPointerException naming that resource. When every lookup succeeds, the constructor
 * keeps the root, two OtpView inputs, a Chronometer, a ProgressBar and five TextViews as fields.
 * getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.app.utils.otp.OtpView;
import com.neetho.app.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OtpVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView continueButton;

  /**
   * Both errorOtp and otpInput are OtpView instances. errorOtp comes from otp_error_et and
   * otpInput from otp_et, so the two are easy to swap by mistake.
   */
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
   * Sixteen parameters, many of them TextView or ConstraintLayout, are matched by position. The
   * order must follow the call in bind, for example otpErrorEt as the seventh argument and otpEt
   * as the eighth.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of otp_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static OtpVerifyBinding bind(@NonNull View rootView) {
    // Assigned before each of the fifteen lookups, so after a break it names the first view not
    // found.
    int id;
    // The checks run in alphabetical id order. Only the first absent id is reported, even if
    // several are missing.
    missingId: {
      id = R.id.field_layout;
      ConstraintLayout fieldLayout = rootView.findViewById(id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.image_otp;
      ImageView imageOtp = rootView.findViewById(id);
      if (imageOtp == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      ConstraintLayout layoutOtp = rootView.findViewById(id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.otp_container;
      ConstraintLayout otpContainer = rootView.findViewById(id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.otp_continue_btn;
      TextView otpContinueBtn = rootView.findViewById(id);
      if (otpContinueBtn == null) {
        break missingId;
      }

      id = R.id.otp_error_et;
      OtpView otpErrorEt = rootView.findViewById(id);
      if (otpErrorEt == null) {
        break missingId;
      }

      id = R.id.otp_et;
      OtpView otpEt = rootView.findViewById(id);
      if (otpEt == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      Chronometer otpTimer = rootView.findViewById(id);
      if (otpTimer == null) {
        break missingId;
      }

      id = R.id.otp_timer_layout;
      ConstraintLayout otpTimerLayout = rootView.findViewById(id);
      if (otpTimerLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_otp_tv;
      TextView resendOtpTv = rootView.findViewById(id);
      if (resendOtpTv == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.text_view_otp_desc;
      TextView textViewOtpDesc = rootView.findViewById(id);
      if (textViewOtpDesc == null) {
        break missingId;
      }

      id = R.id.wrong_otp_code;
      TextView wrongOtpCode = rootView.findViewById(id);
      if (wrongOtpCode == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the supplied root is of
      // another type.
      return new OtpVerifyBinding((ConstraintLayout) rootView, fieldLayout, imageOtp, layoutOtp,
          otpContainer, otpContinueBtn, otpErrorEt, otpEt, otpTimer, otpTimerLayout, phoneNumberTv,
          progressBar, resendOtpTv, support, textViewOtpDesc, wrongOtpCode);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
