/*
 * Runnable that takes the splash activity's connectivity popup out of the layout.
 */
package app.splash.handlers;

import android.view.View;
import android.view.ViewGroup;

import com.brirafen.app.ui.splashScreen.SplashActivity;

/**
 * To hide popup
 */
public final class HidePopupRunnable implements Runnable {

    public final SplashActivity activity;

    public HidePopupRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        ViewGroup viewGroup = splashActivity.connectivityPopup;
        // GONE also frees the popup's layout space, unlike INVISIBLE; like any view change, this
        // must run on the UI thread.
        viewGroup.setVisibility(View.GONE);
    }
}
