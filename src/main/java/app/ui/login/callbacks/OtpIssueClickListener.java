/*
 * On a tap, opens contact support with the subject "OTP Issue", but only while the OTP fragment's
 * showErrorDialog flag is set; the double-tap guard runs first.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.brirafen.app.ui.login.OtpFragment;

import app.billing.UtilKt;

public final class OtpIssueClickListener implements View.OnClickListener {
    public final OtpFragment otpFragment;

    public OtpIssueClickListener(OtpFragment otpFragment) {
        this.otpFragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        OtpFragment fragment = this.otpFragment;
        if (fragment.showErrorDialog) {
            UtilKt.preventDoubleTap(view);
            fragment.contactSupport("OTP Issue", true);
        }
    }
}
