/*
 * Provides Hilt injection support for OtpFragment. The component manager is built lazily on the
 * first generatedComponent call, and the context wrapper is made on first attach or context
 * request and then kept. inject runs at most once per instance. Each onAttach overload creates the
 * wrapper before injecting, and getContext, the inflater and the view model factory all return
 * Hilt-aware versions.
 */
package app.ui.login.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.login.OtpFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base of OtpFragment: wraps the context and injects the fragment on attach
public abstract class OtpFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that the double-checked lock in generatedComponent() publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; reads made after it exists skip the lock.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Turned on before the injector call, so an attach that runs through both onAttach overloads
     * injects once.
     */
    public boolean injected = false;

    public OtpFragmentBase() {
    }

    public OtpFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists but was built for a different
        // activity, as when the fragment instance is kept across activities.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no host context, unless disableGetContext is set.
        // Otherwise it returns the cached wrapper, which is built here if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt context wrapper instead of the inflater's own context.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both casts are unchecked: the component must implement OtpFragmentInjector and this object
     * must be an OtpFragment, or a ClassCastException is thrown.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OtpFragmentInjector) generatedComponent()).injectOtpFragment((OtpFragment) this);
        }
    }
}
