/*
 * Injection base for ImagePromptListFragment that creates its component-aware context and
 * FragmentComponentManager on demand. On attach it ensures the wrapper exists and then injects
 * once, casting the generated component to ImagePromptListener and calling onImagePromptSelected
 * with this fragment, which must therefore be an ImagePromptListFragment. getContext and the
 * cloned layout inflater expose the wrapped context.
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

import com.brirafen.app.ui.home.menu.ImagePromptListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ImagePromptFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Serialises only the first creation of componentManager; later calls read the volatile field
     * without locking.
     */
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected;

    public ImagePromptFragmentBase() {
        this.injected = false;
    }

    public ImagePromptFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        // hasHiltContext is set together with the wrapper, so it reflects the base context seen at
        // the first call only.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentUtils.isHiltContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null is returned only while detached with no recorded Hilt context; in every other case
        // the wrapper is built if needed and returned.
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
                // Checked again under the lock so that at most one manager is ever assigned.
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
            ((ImagePromptListener) generatedComponent()).onImagePromptSelected((ImagePromptListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Because onAttach(Context) can forward to onAttach(Activity), these calls may repeat;
        // ensureContextWrapper and inject both return early when already done.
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
        // Detects reattachment to a different activity: an existing wrapper whose activity differs
        // from the new one fails the check.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }
        FragmentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
