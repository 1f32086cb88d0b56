/*
 * Puts the OTP bottom sheet held by the callback into its incorrect-OTP state. The loader is
 * hidden and an error message is set and enabled on the OTP input layout.
 */
package ui.callbacks;

import android.view.View;

import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$3;

public final class OtpIncorrectRunnable implements Runnable {

    public final CFOTPBottomSheet$3 callback;

    public OtpIncorrectRunnable(CFOTPBottomSheet$3 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.this$0.loader.setVisibility(View.GONE);
        callback.this$0.tilOTP.setError("Provided OTP is incorrect.");
        callback.this$0.tilOTP.setErrorEnabled(true);
    }
}
