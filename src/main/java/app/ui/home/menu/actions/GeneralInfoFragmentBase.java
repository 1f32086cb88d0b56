/*
 * Injection base for GeneralInfoFragment that lazily builds a component-aware context and
 * component and injects the fragment once on attach. Attaching runs ensureContextWrapper, then
 * inject, which casts the generated component to GeneralInfoListener and hands it this fragment.
 * getContext and onGetLayoutInflater then serve the wrapped context, and the injected flag and
 * null checks let these steps repeat harmlessly.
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

import com.brirafen.app.ui.home.menu.GeneralInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneralInfoFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; because that field is volatile, callers skip
     * the lock once the manager exists.
     */
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected;

    public GeneralInfoFragmentBase() {
        this.injected = false;
    }

    public GeneralInfoFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        // Built once; hasHiltContext is sampled from the base context at that moment and not
        // updated afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentUtils.isHiltContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when detached and no Hilt base context was recorded; otherwise the
        // wrapper, built on first demand, is returned, even after detach once it exists.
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
                // Rechecked under the lock so two threads that both saw null create only one
                // FragmentComponentManager.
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
            ((GeneralInfoListener) generatedComponent()).onGeneralInfoResult((GeneralInfoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so the two steps below may already have run; their guards make the repeat a
        // no-op.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The check fails only when a wrapper from an earlier attach belongs to a different
        // activity; a first attach, with no wrapper yet, always passes.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        FragmentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
