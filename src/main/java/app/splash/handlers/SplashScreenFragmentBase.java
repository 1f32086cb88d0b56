/*
 * Base fragment that connects SplashScreenFragment to Hilt. A lazily locked component manager
 * provides the generated component. Each onAttach overload wraps the host context and then injects
 * once through SplashScreenFragmentInjector. The same wrapper is returned by getContext and used
 * for the cloned layout inflater.
 */
package app.splash.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.splashScreen.SplashScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class SplashScreenFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the check outside the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean wasContextFound;

    @Override
    public final Object generatedComponent() {
        // Only the first caller takes the lock and builds the manager; every later call returns
        // through the fast path.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public SplashScreenFragmentBase() {}

    public SplashScreenFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Throws only when a wrapper made for one activity meets a different one; with no wrapper
        // yet, the check always passes.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a fragment-bound wrapper, so inflated views resolve
        // through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Without a host context, the result is null unless initContext recorded the flag as true,
        // in which case the old wrapper is returned.
        if (super.getContext() == null && !this.wasContextFound) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Created only on the first attach; a later attach reuses it, which is what the
            // activity check in onAttach(Activity) guards.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wasContextFound = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory through Hilt's fragment factory for view models requested
        // from this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Raised before the injector call, so a second attach or a call made during injection
            // does nothing.
            this.injected = true;
            ((SplashScreenFragmentInjector) generatedComponent()).injectSplashScreenFragment((SplashScreenFragment) this);
        }
    }
}
