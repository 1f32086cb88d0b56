/*
 * Hilt base for the trivia audio call fragment that supplies a component-aware context, a Hilt
 * view model factory and injection that runs once. Both onAttach overloads wrap the host context,
 * then inject through the lazily built component cast to AudioCallFragmentInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context.
 */
package app.trivia.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAudioCallFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created by the first initializeContextWrapper call and never cleared here, so later calls
     * reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether Hilt's getContext fix is disabled; when it is true, getContext still returns
     * the wrapper after the host context is gone.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injectedFlag;

    public BaseAudioCallFragment() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public BaseAudioCallFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read safe to publish, and
        // the lock lets only one manager be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // The flag is set before inject runs, so when both onAttach overloads fire, injection
        // happens once.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            AudioCallFragmentInjector injector = (AudioCallFragmentInjector) generatedComponent();
            // The cast assumes this instance is a TriviaAudioCallFragment; any other subclass
            // throws ClassCastException here.
            injector.inject((TriviaAudioCallFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives this fragment's views the component-aware
        // context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // If a wrapper already exists for a different activity, checkState throws, because the
        // stored context would still point at the old host.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }
}
