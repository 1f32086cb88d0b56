/*
 * Base fragment that gives a ProfileBanned screen its Hilt dependencies. A component manager is
 * created lazily under a lock and supplies the generated component. Both onAttach overloads first
 * build a context wrapper around the host context and then run a one-time injection through
 * ProfileBannedInjector. That wrapper is also what getContext returns and what the layout inflater
 * is cloned with, so the fragment's code and views see the component-aware context. inject casts
 * this object to ProfileBanned, so the concrete fragment must be that class.
 */
package app.quabelio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.profileState.ProfileBanned;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class ProfileBannedFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean wasContextFound;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ProfileBannedFragmentBase() {}

    public ProfileBannedFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Fails only when a wrapper already exists and its activity differs from the new one, as
        // when a kept fragment is attached to a recreated activity; the first attach always
        // passes.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context bound to this fragment rather than the
        // bare activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach unless the flag from initContext is true, in
        // which case the cached wrapper is still returned.
        if (super.getContext() == null && !this.wasContextFound) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once together with the wrapper, because getContext reads it when the host
            // context is gone.
            this.wasContextFound = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so if both onAttach overloads run, the second call does
            // nothing.
            this.injected = true;
            ((ProfileBannedInjector) generatedComponent()).injectProfileBanned((ProfileBanned) this);
        }
    }
}
