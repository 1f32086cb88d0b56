/*
 * Finishes a successful OTP check. The sheet's dialog callback is told the OTP was verified, then
 * the loader is hidden and the sheet dismissed, so the notification happens while the sheet is
 * still showing.
 */
package ui.callbacks;

import android.view.View;

import com.cashfree.pg.core.api.ui.CFOTPBottomSheet;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$3;

public final class OtpVerifiedRunnable implements Runnable {

    public final CFOTPBottomSheet$3 callback;

    public OtpVerifiedRunnable(CFOTPBottomSheet$3 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((CFOTPBottomSheet.OTPDialogCallback) callback.this$0.otpDialogCallback.get()).onOTPVerified();
        callback.this$0.loader.setVisibility(View.GONE);
        callback.this$0.dismiss();
    }
}
