/*
 * Base fragment that hooks RequestedFragment into Hilt. On attach, it creates a Hilt context
 * wrapper for the host context and injects members once, through a component manager built lazily
 * and at most once. The overridden getContext and layout inflater expose Hilt-wrapped contexts.
 * Injection casts the component to RequestedFragmentInjector and passes this as a
 * RequestedFragment, so subclasses must be that type.
 */
package app.ui.home.menu.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.home.menu.RequestedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class RequestedHiltBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * The lazy manager is guarded by a volatile check outside and a second check inside the lock,
     * so concurrent first calls still create a single instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run even though both attach callbacks trigger it.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    /**
     * Captured once, next to the wrapper. It decides whether getContext still returns the wrapper
     * after detachment.
     */
    public boolean allowDetachedContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null for a detached fragment unless detached context access was enabled.
        if (super.getContext() == null && !allowDetachedContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is created once and never replaced afterwards.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            allowDetachedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectMembers() {
        if (!injected) {
            // The flag is raised before injecting, so recursion through injection cannot repeat
            // it.
            injected = true;
            ((RequestedFragmentInjector) generatedComponent()).inject((RequestedFragment) this);
        }
    }

    public RequestedHiltBase() {
    }

    public RequestedHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must come from the same activity; otherwise checkState
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so inflated views resolve through this
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
