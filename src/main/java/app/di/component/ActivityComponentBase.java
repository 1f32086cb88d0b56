package app.di.component;

import app.callbacks.SendReplyReadyListener;
import app.splash.handlers.SplashActivityInjector;

/**
 * Declares nothing itself. ActivityComponentImpl supplies splash injection, send-reply handling,
 * getHiltInternalFactoryFactory() and fragmentComponentBuilder().
 */
public abstract class ActivityComponentBase implements
        SendReplyReadyListener, SplashActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
