/*
 * Click handler for the close control of an AgeSelectorDialog: the tapped view goes to
 * preventDoubleTap and then the dialog is dismissed.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

// Dismiss click listener for AgeSelectorDialog
public final class DismissClickListener3 implements View.OnClickListener {
    public final AgeSelectorDialog fragment;

    public DismissClickListener3(AgeSelectorDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AgeSelectorDialog host = fragment;
        UtilKt.preventDoubleTap(it);
        host.dismiss();
    }
}
