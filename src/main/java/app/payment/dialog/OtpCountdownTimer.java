/*
 * Counts down for a QrCodeDialog and writes the time left into its timerText as mm:ss on each
 * tick. When the time runs out, it shows 00:00, reports onPVFailed to the dialog's verification
 * listener and dismisses the dialog.
 */
package app.payment.dialog;

import android.os.CountDownTimer;

import java.util.Locale;

public class OtpCountdownTimer extends CountDownTimer {

    public final QrCodeDialog owner;

    public OtpCountdownTimer(QrCodeDialog qrCodeDialog, long millisInFuture, long countDownInterval, String text) {
        super(millisInFuture, countDownInterval);
        this.owner = qrCodeDialog;
    }

    @Override
    public void onFinish() {
        this.owner.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{0, 0}));
        // The failure is reported before the dialog is dismissed.
        this.owner.verificationListener.onPVFailed();
        this.owner.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are the whole minutes left, and seconds are the whole seconds left modulo 60.
        // For example, 125999 ms left gives 2 and 5, shown as 02:05.
        int minutes = (int) (millisUntilFinished / 60000L);
        this.owner.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf((int) ((millisUntilFinished / 1000) % ((long) 60)))}));
    }
}
