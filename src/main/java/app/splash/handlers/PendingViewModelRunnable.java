/*
 * Runnable that cancels the view model's pending result callback, if one is set, by calling its
 * onCancelled method.
 */
package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashActivity;
import com.brirafen.app.viewmodels.HomeViewModel;

public final class PendingViewModelRunnable implements Runnable {

    public final SplashActivity activity;

    public PendingViewModelRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        HomeViewModel.ResultCallback resultCallback = splashActivity.getAppViewModel().getPendingCallback();
        // A null callback means nothing is pending, so nothing is cancelled.
        if (resultCallback != null) {
            resultCallback.onCancelled();
        }
    }
}
