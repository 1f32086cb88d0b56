/*
 * Holds the activity only as an InjectableSplashActivity and casts it to SplashActivity when
 * injecting, so it works only for that subclass.
 */
package app.splash.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brirafen.app.ui.splashScreen.SplashActivity;

/**
 * Injects the splash activity through Dagger Hilt once its context is available.
 *
 * @see SplashActivity
 */
public class SplashActivityContextListener implements OnContextAvailableListener {

    public final InjectableSplashActivity activity;

    public SplashActivityContextListener(final InjectableSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableSplashActivity activity = this.activity;
        if (!activity.injected) {
            // The flag goes up before injecting, so later callbacks on the same instance skip
            // injection; a recreated activity is a new instance with its own flag.
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }


}
