/*
 * Gives a fragment its Hilt wiring: a FragmentComponentManager is created lazily and only once,
 * the fragment's context and layout inflater are wrapped so lookups go through that component, and
 * the fragment is injected when it is first attached. Both onAttach overloads run the same two
 * steps in order, building the context wrapper and then injecting, and the injected flag keeps the
 * second call from injecting again. The subclass must be an AudioCallFragment, since inject casts
 * this to that type.
 */
package com.brirafen.app.ui.home.audiocall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.home.trivia.TriviaAudioCallFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for AudioCallFragment: wraps the context, builds the component once and injects the
 * fragment on its first attach.
 */
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so a thread that sees it non-null in the unlocked check of generatedComponent also
     * sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that both pass the first check still
                // create a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the superclass context is null; with contextFixDisabled still false this
        // returns null instead of wrapping a missing context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are made once and kept for the fragment's life; later attaches
        // reuse them.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injection so that the other onAttach overload, which also calls
            // inject, does nothing.
            injected = true;
            ((TriviaAudioCallFragmentInjector) generatedComponent()).inject((AudioCallFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the activity now attaching; otherwise this check
        // fails with the message given.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the Hilt context wrapper rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
