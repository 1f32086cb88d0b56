/*
 * Closes the list dialog fragment when clicked, after handing the view to UtilKt.onViewClicked; no
 * selection callback is run.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final ListDialogFragment fragment;

    public SheetDismissClickListener(ListDialogFragment listDialogFragment) {
        this.fragment = listDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        fragment.dismiss();
    }
}
