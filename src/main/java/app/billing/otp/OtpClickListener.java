/*
 * Click handler for an OTP input. It moves the cursor to the end of the current text, then
 * forwards the click to the view's own onClickListener if one is set.
 */
package app.billing.otp;

import android.text.Editable;
import android.view.View;

import com.brirafen.app.utils.otp.OtpView;

import kotlin.jvm.internal.Intrinsics;

public final class OtpClickListener implements View.OnClickListener {
    public final OtpView otpView;

    public OtpClickListener(OtpView otpView) {
        this.otpView = otpView;
    }

    @Override
    public final void onClick(View view) {
        OtpView otpView = this.otpView;
        Intrinsics.checkNotNullParameter(otpView, "this$0");
        // Keep the cursor at the end of the entered code
        Editable text = otpView.getText();
        // A null text leaves the selection unchanged, but the click is still forwarded.
        if (text != null) {
            otpView.setSelection(text.length());
        }
        View.OnClickListener onClickListener = otpView.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
