/*
 * Handles exhausted OTP verification attempts on the sheet held by the callback. It builds a short
 * snackbar on the parent layout and attaches a CFOTPBottomSheet$3$1 made from the callback and the
 * server response. It then hides the loader, disables the OTP field and both buttons, and finally
 * shows the snackbar.
 */
package ui.callbacks;

import android.view.View;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$3;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet$3$1;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OtpVerificationExceededRunnable implements Runnable {

    public final CFOTPBottomSheet$3 callback;
    public final JSONObject response;

    public OtpVerificationExceededRunnable(CFOTPBottomSheet$3 callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        final Snackbar snackbar = Snackbar.j(callback.this$0.clParent, R.string.cf_otp_verification_exceeded, Snackbar.LENGTH_SHORT);
        CFOTPBottomSheet$3$1 snackbarCallback = new CFOTPBottomSheet$3$1(callback, response);
        // register the callback in the snackbar's callback list
        if (snackbar.o == null) {
            // The list starts out null, so it is created on first use before the add.
            snackbar.o = new ArrayList<>();
        }
        snackbar.o.add(snackbarCallback);
        callback.this$0.loader.setVisibility(View.GONE);
        // The field and buttons are disabled before the snackbar appears, so they accept no
        // further input while the message shows.
        callback.this$0.tieOTP.setEnabled(false);
        callback.this$0.cancelBtn.setEnabled(false);
        callback.this$0.submitBtn.setEnabled(false);
        snackbar.k();
    }
}
