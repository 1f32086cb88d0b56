/*
 * Base fragment that wires QuabeLioFragment into Hilt. The component manager is built lazily
 * behind a lock and yields the generated component. Each onAttach overload first wraps the host
 * context and then injects once through QuabeLioFragmentInjector. getContext and the layout
 * inflater both hand out that same wrapper, so code and inflated views resolve through the
 * fragment's component.
 */
package app.quabelio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.profileState.QuabeLioFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Hilt base for QuabeLioFragment. The cast in inject() means only that subclass may
 * extend it.
 */
public abstract class QuabeLioFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent; componentLock makes sure one
     * manager is made per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean wasContextFound;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public QuabeLioFragmentBase() {}

    public QuabeLioFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Passes when no wrapper exists yet, or when the existing one belongs to the same
        // activity; a wrapper from an earlier activity makes the check fail.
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
        // A new clone is made on each call, wrapped so that views inflated with it see this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // With no host context, the cached wrapper is returned only when the flag set in
        // initContext is true; otherwise the result is null.
        if (super.getContext() == null && !this.wasContextFound) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Built only once; later attaches keep the first wrapper, which is why
            // onAttach(Activity) checks its activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wasContextFound = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory, which supplies view models
        // requested through this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag goes up before injecting, so a repeated attach or a call during injection
            // does not inject twice.
            this.injected = true;
            ((QuabeLioFragmentInjector) generatedComponent()).injectQuabeLioFragment((QuabeLioFragment) this);
        }
    }
}
