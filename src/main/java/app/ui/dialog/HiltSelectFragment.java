/*
 * Dependency-injection base for a DialogFragment that takes its content layout id, using Hilt's
 * FragmentComponentManager. Attaching wraps the host context once and performs a single injection
 * through the component cast to ChoiceCallback, with this cast to PremiumDialogFragment, so
 * subclasses must be that type. getContext and the inflater return the wrapped context, and view
 * models come through Hilt's default factory.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSelectFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The layout id goes straight to DialogFragment's layout constructor, which the framework
     * inflates as the fragment's view.
     */
    public HiltSelectFragment(int layout) {
        super(layout);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock with a volatile field, so only one manager is created
        // even if threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
        ensureContext();
        return hiltContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is wrapped by Hilt so that view models obtained through
        // it can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Created only on the first call; later calls keep that wrapper, which is why
        // onAttach(Activity) checks that it still belongs to the attaching activity.
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); // must use super.getContext()
        }
    }

    public void inject() {
        // Guarded by the injected flag because both onAttach overloads can run for one attach;
        // only the first reaches the component.
        if (!injected) {
            injected = true;
            ((ChoiceCallback) this.generatedComponent()).onChoice((PremiumDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
