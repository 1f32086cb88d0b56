package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

// Dismiss click listener for AgeFragment
public final class DismissClickListener3 implements View.OnClickListener {
    public final AgeFragment fragment;

    public DismissClickListener3(AgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AgeFragment host = fragment;
        // Blocks a repeated tap before the host's n() runs.
        UtilKt.preventDoubleTap(it);
        host.dismiss();
    }
}
