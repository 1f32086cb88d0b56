/*
 * Gives the trivia invite screen Hilt dependency injection by hooking into the Fragment lifecycle.
 * On attach, initContext wraps the host context in a Hilt context wrapper, and injectOnce builds
 * the fragment component lazily through generatedComponent and injects the concrete
 * TriviaInviteFragment. After that, getContext and onGetLayoutInflater hand out the wrapper, and
 * view models are created through Hilt's fragment factory.
 */
package app.trivia.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseTriviaInviteFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field means concurrent first callers synchronize on
     * componentLock, so only one FragmentComponentManager is built; later calls skip the lock.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A wrapper left over from an earlier attach must belong to this same activity. The first
        // attach has no wrapper yet, so it always passes; otherwise checkState throws.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach there is no base context to wrap, so null is returned. After detach the
        // wrapper is still returned only when contextInitialized was set.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * The wrapper is built once per instance. contextInitialized records whether Hilt's getContext
     * fix is disabled, which decides if getContext keeps returning the wrapper once the base
     * context is gone.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so a repeated onAttach does not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((TriviaInviteFragmentInjector) generatedComponent()).inject((TriviaInviteFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseTriviaInviteFragment() {
    }

    public BaseTriviaInviteFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Clones the inflater around a Hilt wrapper so views inflated for this fragment see the same
     * wrapped context.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
