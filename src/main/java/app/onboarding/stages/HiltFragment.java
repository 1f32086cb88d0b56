/*
 * Base fragment that builds its dependency component lazily with Hilt's FragmentComponentManager
 * and injects itself once on attach. Attaching creates a context wrapper from the host context,
 * and getContext and the layout inflater then hand out that wrapper instead of the plain host
 * context. On the first attach the component is cast to PhotoFragmentInjector and injects this
 * fragment as a PhotoFragment. The component manager is created under double-checked locking on
 * componentLock.
 */
package app.onboarding.stages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.onBoarding.PhotoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt implementation for Fragment.
 */
public abstract class HiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
  /**
   * Created at most once; volatile so that the unlocked null check in generatedComponent sees a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Whether we've injected this Hilt fragment.
   */
  public boolean injected = false;

  public HiltFragment() {
    super();
  }

  public HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** {@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer check skips the lock once the manager exists, and the inner check
    // stops two threads that both saw null from each creating one.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to Hilt's fragment factory, and Hilt's factory is
    // returned in its place.
    return
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper kept from an earlier attach must belong to the same activity, so attaching to a
    // different activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager
                .findActivity(
                    contextWrapper)
                    == activity,
            ""
                + "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads set up the wrapper and then inject; the injected flag turns the second
    // injection into a no-op, so the two may run in either order.
    initContextWrapper();
    injectOnce();
  }

  /**
   * @see androidx.fragment.app.Fragment#getContext()
   */
  @Override
  public Context getContext() {
    // Before attach there is no host context, and null is returned unless the flag set in
    // initContextWrapper is true.
    if (super.getContext() == null && !hasEmbeddedContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is built only on the first call; later calls keep it, and the onAttach activity
    // check relies on this.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasEmbeddedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean hasEmbeddedContext;

  /**
   * Injects this fragment through its component, only on the first call.
   */
  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does not inject
      // twice.
      injected = true;
      ((PhotoFragmentInjector) generatedComponent()).inject(((PhotoFragment) this));
    }
  }

  /** @see androidx.fragment.app.Fragment#onGetLayoutInflater(Bundle) */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the original inflater's context, bound to this fragment, so views inflated
    // through it receive that wrapped context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
