/*
 * Hilt base for the verification fragment. It supplies the dependency component, a wrapped context
 * and a Hilt view-model factory, and it injects the fragment once on attach. Either onAttach
 * overload builds the context wrapper before injecting through the lazily created component
 * manager. getContext and onGetLayoutInflater hand out wrapped contexts so that lookups and
 * inflated views can reach the component.
 */
package d.b.a.o.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.verification.VerificationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class VerificationFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created on the first attach or context lookup around the framework context, then reused.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix; while it is true, getContext keeps returning the wrapper
     * after the framework context is gone.
     */
    public boolean injectedContext;

    /**
     * Makes inject run at most once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public VerificationFragmentBase() {
    }

    public VerificationFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Lazily creates the component manager with double-checked locking
    @Override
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

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, there is no context to wrap, so null
        // is returned.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast means only a VerificationFragment can be injected here; any other subclass throws
     * ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VerificationFragmentInjector) generatedComponent()).inject((VerificationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware context, so views inflated for this
        // fragment can reach its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity would still hold a wrapper for the old
        // one, and checkState throws in that case.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
