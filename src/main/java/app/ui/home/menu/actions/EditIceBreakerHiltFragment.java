/*
 * Base class that EditIceBreakerFragment extends for Hilt injection. An attach wraps the host
 * context, creates the fragment component on first request and injects the fragment exactly once.
 * getContext, the layout inflater and the default view-model factory are all routed through Hilt
 * so they see this fragment's component.
 */
package app.ui.home.menu.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.home.menu.EditIceBreakerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EditIceBreakerHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt-built wrapper around the host context, created lazily on the first attach or getContext
     * call and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Mirrors Hilt's getContext-fix flag. When true, getContext returns the cached wrapper even
     * once the host context is null.
     */
    public boolean contextCreated;

    /**
     * Volatile so that threads reading it outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(ctx, this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public EditIceBreakerHiltFragment() {
        super();
    }

    public EditIceBreakerHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if the existing wrapper's activity differs from the new
        // one, which happens when an instance is retained and reattached.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The androidx onAttach(Context) calls this overload too when an activity hosts the
        // fragment, so the injected flag makes the second call a no-op.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a Hilt wrapper of the inflater's context, through
        // which they can reach this fragment's component.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports null, as plain Fragment
        // does, rather than the old wrapper.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for Hilt view models are served by Hilt, and any others fall through to the
        // default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /** @return the generated component used by this Fragment. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The repeated check inside the lock prevents a second manager when two threads
                // race past the first check.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectFragment() {
        // Casts the component to EditIceBreakerListener and this to EditIceBreakerFragment, so
        // only that subclass may extend this class without a ClassCastException.
        if (!injected) {
            // Flipped before the component call, so re-entry during injection cannot run it twice.
            injected = true;
            ((EditIceBreakerListener) generatedComponent()).onEditIceBreaker((EditIceBreakerFragment) this);
        }
    }

    public boolean injected = false;
}
