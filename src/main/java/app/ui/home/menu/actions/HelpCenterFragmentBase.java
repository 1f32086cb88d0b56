/*
 * Injection base for HelpCenterFragment, holding a lazily created component-aware context and
 * FragmentComponentManager. Either onAttach overload runs ensureContextWrapper and then inject,
 * which casts the generated component to HelpCenterFragmentInjector and passes this fragment to
 * injectHelpCenter, so the subclass must be a HelpCenterFragment. getContext and
 * onGetLayoutInflater afterwards hand out the wrapped context so lookups made through them reach
 * the component.
 */
package app.ui.home.menu.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.shared.android.di.util.FragmentUtils;

import com.brirafen.app.ui.home.menu.HelpCenterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HelpCenterFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while the first FragmentComponentManager is created in
     * generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected;

    public HelpCenterFragmentBase() {
        this.injected = false;
    }

    public HelpCenterFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper; hasHiltContext records whether the base context
        // at that time was a Hilt context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentUtils.isHiltContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context and no recorded Hilt context there is nothing to wrap, so null is
        // returned instead of building a wrapper around null.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null test inside the lock keeps concurrent first calls from creating
                // separate managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HelpCenterFragmentInjector) generatedComponent()).injectHelpCenter((HelpCenterFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The superclass call may already have routed through onAttach(Activity) and injected; the
        // injected flag stops a second injection here.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a component-aware wrapper makes views inflated for this
        // fragment see the same component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; anything else fails the state check.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        FragmentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
