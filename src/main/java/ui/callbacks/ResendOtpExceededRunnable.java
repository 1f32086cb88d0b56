/*
 * Handles reaching the resend limit on the OTP bottom sheet held by the callback. The resend
 * control and the loader are hidden, and a short snackbar with the resend-exceeded message is
 * shown on the parent layout.
 */
package ui.callbacks;

import android.view.View;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$1;
import com.google.android.material.snackbar.Snackbar;

public final class ResendOtpExceededRunnable implements Runnable {

    public final CFOTPBottomSheet$1 callback;

    public ResendOtpExceededRunnable(CFOTPBottomSheet$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.this$0.resendOTP.setVisibility(View.GONE);
        callback.this$0.loader.setVisibility(View.GONE);
        Snackbar.j(callback.this$0.clParent, R.string.cf_otp_resend_exceeded, Snackbar.LENGTH_SHORT).k();
    }
}
