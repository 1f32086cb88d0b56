/*
 * Base fragment that adds Dagger Hilt injection to BuySubscriptionFragment. On attach it wraps the
 * host context in a Hilt context wrapper and injects the fragment once through
 * BuySubscriptionInjector on a lazily built component. getContext, the layout inflater and the
 * view-model factory all go through Hilt, so the fragment's context and inflated views reach the
 * fragment component.
 */
package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BuySubscriptionHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Created on the first generatedComponent call; volatile so the double-checked lock there
     * publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a repeated onAttach on the same instance, from either
     * overload, skips injection.
     */
    public boolean injected = false;
    public boolean isUnderHiltParent;

    public BuySubscriptionHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Relies on super.onAttach having run so super.getContext() is the host context; once
            // set, the wrapper is kept for later calls.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isUnderHiltParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // isUnderHiltParent is false until initContextWrapper runs, so a fragment that is not
        // attached yet returns null like a plain Fragment.
        if (super.getContext() == null && !this.isUnderHiltParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = this.contextWrapper;
        boolean sameActivity = false;
        // A wrapper from an earlier attach must resolve to this activity; otherwise checkState
        // throws IllegalStateException with the message below.
        if (attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt wrapper lets views inflated from this fragment's layout
        // reach the fragment component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            // The cast requires this instance to be a BuySubscriptionFragment, otherwise
            // ClassCastException is thrown.
            this.injected = true;
            ((BuySubscriptionInjector) generatedComponent()).inject((BuySubscriptionFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BuySubscriptionHiltFragment() {
    }
}
