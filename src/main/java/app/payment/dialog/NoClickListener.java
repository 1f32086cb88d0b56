/*
 * Dismisses the dialog when No is tapped, without calling its LoadCallback.
 */
package app.payment.dialog;

import android.view.View;

public final class NoClickListener implements View.OnClickListener {

    public final ExitDialog dialog;

    @Override
    public final void onClick(final View view) {

        this.dialog.dismiss();
    }

    public NoClickListener(final ExitDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
