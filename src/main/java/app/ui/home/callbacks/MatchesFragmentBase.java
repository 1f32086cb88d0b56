/*
 * Base fragment that sets up Hilt for a fragment. On attach it wraps the host context in a Hilt
 * context wrapper and then, once, hands this fragment, cast to SelectFragment, to the generated
 * component's onSelected. The same wrapper backs getContext and the layout inflater, and Hilt's
 * factory backs view model creation. Subclasses must be SelectFragment instances, or the cast in
 * injectIfNeeded fails.
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MatchesFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * This is true when Hilt's getContext fix is disabled, and then getContext keeps returning the
     * wrapper even once the fragment's own context is gone.
     */
    public boolean contextAttached;
    /**
     * The field is volatile and read with double-checked locking in generatedComponent, so the
     * manager is created at most once even if several threads ask at the same time.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MatchesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null while there is no host context and contextAttached is false; otherwise it
        // builds the wrapper lazily and returns it.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        // The injected flag makes the second and any later onAttach call skip this step.
        if (!injected) {
            injected = true;
            ((SelectionHandler) generatedComponent()).onSelected((SelectFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity = true;
        // A wrapper created for one activity may not be reused for another, so retaining the
        // fragment across activities trips this check.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
