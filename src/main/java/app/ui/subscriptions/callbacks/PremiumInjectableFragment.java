/*
 * Hilt base for the premium subscription fragment. Attaching wraps the host context once, creates
 * the fragment component on first use and injects the subclass a single time. The context, layout
 * inflater and view model factory it hands out are Hilt-aware. Only a PremiumSubscriptionFragment
 * may extend it, since injectIfNeeded casts this to that type.
 */
package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PremiumInjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so threads that pass the unlocked null check in generatedComponent see a fully
     * constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Assigned together with the wrapper. When true, getContext keeps returning that wrapper even
     * after the base context is cleared on detach.
     */
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PremiumInjectableFragment() {
    }

    public PremiumInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null is returned only when the base context is absent and the flag is false. In the
        // other case the wrapper was already built, so ensureComponentContext changes nothing.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is created at most once and needs a non-null base context, which super.onAttach
     * provides before this is called.
     */
    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the inject call, so later attach passes do not inject again.
            this.injected = true;
            ((PremiumSubscriptionInjector) generatedComponent()).inject((PremiumSubscriptionFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach(context) can itself call the Activity overload below. The wrapper check
        // and the injected flag keep the repeated steps harmless.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with an exception when the wrapper was built for a different activity, so a
        // context tied to an old activity is never reused.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
