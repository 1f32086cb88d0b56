/*
 * Base activity that wires Dagger Hilt in by hand. Both constructors register a
 * ContextAvailableListener, which injects the activity once a context exists. generatedComponent
 * lazily builds a single ActivityComponentManager and returns its component. The default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;


public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public BaseActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read is the fast path once the volatile field is
        // set, and the second check under componentLock keeps two racing threads from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Set to true by ContextAvailableListener just before it injects, so injection happens at most
     * once per activity instance.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
