/*
 * Stops the countdown timers of an OtpTimerDialog when that dialog is dismissed, so neither timer
 * keeps ticking against a closed sheet.
 */
package app.payment.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final OtpTimerDialog sheet;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        OtpTimerDialog sheet = this.sheet;
        CountDownTimer primaryTimer = sheet.primaryTimer;
        // Either timer may be null when it was never created, so each is checked before it is
        // cancelled.
        if (primaryTimer != null) {
            primaryTimer.cancel();
        }
        CountDownTimer secondaryTimer = sheet.secondaryTimer;
        if (secondaryTimer != null) {
            secondaryTimer.cancel();
        }
    }

    public DialogDismissHandler(OtpTimerDialog otpTimerDialog) {
        this.sheet = otpTimerDialog;
    }
}
