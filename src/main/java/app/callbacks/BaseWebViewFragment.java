/*
 * Base for the web view fragment that wires Dagger Hilt in by hand, with both a no-argument and a
 * layout constructor. On attach, the host context is wrapped once in a Hilt context wrapper. The
 * component of a lazily created FragmentComponentManager then receives the fragment through
 * onWebViewReady. getContext, the layout inflater and the ViewModel factory all route through
 * Hilt, so this fragment's views and view models see the component context.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.WebViewFragment;


import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseWebViewFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * True when Hilt's getContext fix flag is disabled; getContext then keeps handing out the
     * wrapper after the base context turns null instead of returning null.
     */
    public boolean contextInjected;

    public BaseWebViewFragment() {
        super();
    }

    public BaseWebViewFragment(int contentLayoutId) {
        super(contentLayoutId );
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Unlocked read first, then a second check under componentLock, so racing callers share
        // one manager; the field is volatile so the published manager is seen whole.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Created once from the base context, so it needs a prior attach; every later call returns
        // early and keeps that first wrapper.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag flips before onWebViewReady is called, so the second onAttach overload, or any
        // repeat call, does not inject again.
        if (!injected) {
            injected = true;
            ((WebViewReadyListener) generatedComponent()).onWebViewReady((WebViewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater in a Hilt context, so layouts inflated here resolve against
        // the component context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // Passes on first attach, because componentContext is still null; afterwards it passes
        // only if the wrapper's activity equals the newly given one.
        dagger.hilt.internal.Preconditions.checkState(
                (wrappedContext == null) || (FragmentComponentManager.findActivity(wrappedContext) == activity),
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
