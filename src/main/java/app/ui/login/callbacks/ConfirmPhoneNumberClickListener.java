/*
 * Asks the user to confirm the entered phone number: on a tap it fills the OTP fragment's
 * two-button dialog with the number, a Yes/No question and a handler for each button, then shows
 * it through the fragment's child fragment manager.
 */
package app.ui.login.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brirafen.app.ui.login.OtpFragment;

import app.billing.UtilKt;
import app.ui.dialog.TwoButtonDialogFragment;

public final class ConfirmPhoneNumberClickListener implements View.OnClickListener {
    public final OtpFragment otpFragment;

    public ConfirmPhoneNumberClickListener(OtpFragment otpFragment) {
        this.otpFragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        OtpFragment fragment = this.otpFragment;
        // Taps are ignored while showErrorDialog is false, and the double-tap guard runs only
        // after this check passes.
        if (fragment.showErrorDialog) {
            UtilKt.preventDoubleTap(view);
            TwoButtonDialogFragment bottomSheet = fragment.bottomSheet;
            // The number as the OTP screen shows it: dial code, a space, then the number.
            String phoneNumber = fragment.getFullPhoneNumber();
            bottomSheet.title = phoneNumber;
            bottomSheet.message = "Is this your phone number?";
            bottomSheet.leftButtonText = "No";
            bottomSheet.rightButtonText = "Yes";
            // The fragment's dialog object is reused, so each tap overwrites its text and
            // handlers; No goes to NavigateBackHandler and Yes to OtpConfigFetchHandler.
            bottomSheet.onLeftClick = new NavigateBackHandler(fragment);
            bottomSheet.onRightClick = new OtpConfigFetchHandler(fragment);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            UtilKt.showDialogSafely(bottomSheet, childFragmentManager, "ConfirmPhoneNumberDialog");
        }
    }
}
