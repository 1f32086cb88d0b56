/*
 * Handles a tap that asks the discover fragment for new profiles by passing false to
 * getNewProfiles, after handing the view to preventDoubleTap.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public DialogCloseClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        this.fragment.getNewProfiles(false);
    }
}
