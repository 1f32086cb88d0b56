/*
 * Reports a successful OTP resend on the sheet held by the callback. The loader is hidden and a
 * short snackbar with the success message is shown, while the resend control stays visible.
 */
package ui.callbacks;

import android.view.View;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$1;
import com.google.android.material.snackbar.Snackbar;

public final class ResendOtpSuccessRunnable implements Runnable {

    public final CFOTPBottomSheet$1 callback;

    public ResendOtpSuccessRunnable(CFOTPBottomSheet$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.this$0.loader.setVisibility(View.GONE);
        Snackbar.j(callback.this$0.clParent, R.string.cf_otp_resend_successfully, Snackbar.LENGTH_SHORT).k();
    }
}
