/*
 * Handles the follow tap on a profile screen. Each tap raises the fragment's selectCount by one
 * and launches a new ConnectProfileCoroutine for that fragment.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ViewProfileFragment;

import app.billing.UtilKt;

public final class ViewProfileFollowClickListener implements View.OnClickListener {
    public final ViewProfileFragment fragment;

    public ViewProfileFollowClickListener(ViewProfileFragment viewProfileFragment) {
        this.fragment = viewProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewProfileFragment viewProfileFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        viewProfileFragment.selectCount++;
        new ConnectProfileCoroutine(viewProfileFragment).launch();
    }
}
