package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

/**
 * cancelAction is invoked without a null check, so it must be set before any click.
 */
public final class ParentActionClickListener implements View.OnClickListener {
    public final ConnectDialog fragment;

    public ParentActionClickListener(ConnectDialog filterFragment) {
        this.fragment = filterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        fragment.cancelAction.invoke();
    }
}
