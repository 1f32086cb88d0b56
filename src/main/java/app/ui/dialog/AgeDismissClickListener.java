/*
 * Click handler for the close control of a DistanceFragment: each tap is first passed to
 * preventDoubleTap and then the fragment is dismissed, with nothing reported back.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

// Dismiss click listener for DistanceFragment
public final class AgeDismissClickListener implements View.OnClickListener {
    public final DistanceFragment fragment;

    public AgeDismissClickListener(DistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DistanceFragment host = fragment;
        UtilKt.preventDoubleTap(it);
        host.dismiss();
    }
}
