/*
 * Base fragment that wires Dagger Hilt in by hand. On attach, ensureComponentContext wraps the
 * host context in a Hilt context wrapper once, and inject then hands the fragment to the component
 * of a lazily built FragmentComponentManager. getContext and onGetLayoutInflater both expose that
 * wrapper, so lookups and inflated views see the component context. The ViewModel factory is
 * wrapped so Hilt can supply view models.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Holds whether Hilt's getContext fix flag is disabled. When true, getContext keeps returning
     * the wrapper even after the base context has become null.
     */
    public boolean contextInjected;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId );
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only one manager is built even if two
        // threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Built only once, from the base context, so the first call must come after attach; later
        // calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the component call, and both onAttach overloads call inject, so
        // injection runs at most once per instance.
        if (!injected) {
            injected = true;
            ((FragmentReadyListener) generatedComponent()).inject((ImagesFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

     @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater is cloned around a Hilt wrapper, so views inflated by this fragment get the
        // component context rather than the plain host context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // On the first attach componentContext is still null, so the check passes; on a later
        // attach it fails unless the wrapper's activity is the new one.
        dagger.hilt.internal.Preconditions.checkState(
                (wrappedContext == null) || (FragmentComponentManager.findActivity(wrappedContext) == activity),
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
