/*
 * Handles the dialog's Yes tap by calling its LoadCallback's onDone and then dismissing it.
 */
package app.payment.dialog;

import android.view.View;

public final class ExitYesClickListener implements View.OnClickListener {

    public final ExitDialog dialog;

    @Override
    public final void onClick(final View view) {

        final ExitDialog self = this.dialog;

        // onDone runs before dismiss, so the callback runs while the dialog is still showing.
        self.listener.onDone();

        self.dismiss();
    }

    public ExitYesClickListener(final ExitDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
