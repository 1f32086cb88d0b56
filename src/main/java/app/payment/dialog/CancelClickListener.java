package app.payment.dialog;

import android.view.View;

/**
 * A {@link View.OnClickListener} that reports the cancelled verification
 * and dismisses the QR dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final QrCodeDialog dialog;

    public CancelClickListener(QrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cancellation is reported before the dialog is dismissed.
        dialog.verificationListener.onPVCancelled();
        dialog.dismiss();
    }
}
