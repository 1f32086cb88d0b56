package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashScreenFragment;

/**
 * Injector for Dagger Hilt
 * @see SplashScreenFragment
 */
public interface SplashScreenFragmentInjector{

    /**
     * The fragment component is cast to this type in the base class's inject().
     */
    void injectSplashScreenFragment(SplashScreenFragment fragment);

}
