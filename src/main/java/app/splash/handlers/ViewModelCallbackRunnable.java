/*
 * Runnable that cancels the view model's matches callback, if any, by calling its onCancelled
 * method.
 */
package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashActivity;
import com.brirafen.app.viewmodels.HomeViewModel;

public final class ViewModelCallbackRunnable implements Runnable {

    public final SplashActivity activity;

    public ViewModelCallbackRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        HomeViewModel.ResultCallback resultCallback = splashActivity.getAppViewModel().getMatchesCallback();
        // A null callback means no matches request is waiting, so nothing is cancelled.
        if (resultCallback != null) {
            resultCallback.onCancelled();
        }
    }
}
