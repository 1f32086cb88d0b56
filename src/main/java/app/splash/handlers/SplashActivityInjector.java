/*
 * Injection entry point that SplashActivityContextListener casts the generated component to.
 */
package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
