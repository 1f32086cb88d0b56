package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for RateAppDialog: wraps the context and injects the dialog once on attach, through
 * SelectCallback.
 */
public abstract class RateAppDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SelectCallback) generatedComponent()).onSelect((RateAppDialog) this);
        }
    }
}
