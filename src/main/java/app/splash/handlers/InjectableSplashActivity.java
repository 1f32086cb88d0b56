/*
 * Base activity that gives SplashActivity a lazily created Hilt activity component and arranges
 * its field injection. Each constructor registers a SplashActivityContextListener, which injects
 * once the activity's context becomes available. That listener reads and sets the public injected
 * flag and calls generatedComponent.
 */
package app.splash.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class InjectableSplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent, where componentLock ensures
     * one manager per activity.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableSplashActivity() {
        // Registered in the constructor so that the listener is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    public InjectableSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory for view models obtained through
        // this activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
