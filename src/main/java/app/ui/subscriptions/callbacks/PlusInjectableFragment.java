/*
 * Hilt base for the plus subscription fragment. On attach it wraps the host context, lazily builds
 * a single fragment component and injects the subclass once through it. getContext, the layout
 * inflater and the default view model factory all return Hilt-aware versions. The subclass must be
 * a PlusSubscriptionFragment, or the cast in injectIfNeeded fails.
 */
package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PlusInjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set together with the wrapper. When it is true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PlusInjectableFragment() {
    }

    public PlusInjectableFragment(int contentLayoutId) {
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
        // Returns null only when there is no base context and the flag is false. If the flag is
        // true, the wrapper already exists and ensureComponentContext does nothing.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory injects Hilt view models and hands any other request to the default
        // factory passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once from the base context, so it must run after super.onAttach has set
     * that context.
     */
    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach pass skips injection.
            this.injected = true;
            ((PlusSubscriptionCallback) generatedComponent()).bind((PlusSubscriptionFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // AndroidX's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so both overrides can run. The null check and the flag make the second pass a
        // no-op.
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
        // Throws if the cached wrapper belongs to another activity, because a reattached fragment
        // would otherwise keep a context tied to the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
