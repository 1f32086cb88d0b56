/*
 * Closes the given ImageZoomDialog on any tap, with no preventDoubleTap call and no callback.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ImageZoomDialog dialog;

    public DismissClickListener(ImageZoomDialog imageZoomDialog) {
        this.dialog = imageZoomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
