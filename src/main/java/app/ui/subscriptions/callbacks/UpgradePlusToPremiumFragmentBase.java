/*
 * Hilt base for UpgradePlusToPremiumFragment. It lazily creates one component manager, builds a
 * context wrapper on first attach, and injects the fragment once through the generated component
 * cast to UpgradePlusToPremiumInjector. Both attach paths, getContext, layout inflation and the
 * default ViewModel factory go through this wiring. A subclass that is not an
 * UpgradePlusToPremiumFragment fails the cast in inject.
 */
package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class UpgradePlusToPremiumFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   
   /**
    * Read without the lock on the fast path; volatile makes a manager published under the lock
    * visible to those readers.
    */
   public volatile FragmentComponentManager componentManager;
   
   /**
    * Monitor for the inner null check, so at most one FragmentComponentManager is ever assigned.
    */
   public final Object componentManagerLock = new Object();
   
   public ContextWrapper contextWrapper;
   /**
    * Copied from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the
    * wrapper after the base context is gone.
    */
   public boolean hasBaseContext;
   public boolean injected = false;
   
   public UpgradePlusToPremiumFragmentBase() {
      super();
   }
   
   public UpgradePlusToPremiumFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }
   
   // Creates the component manager lazily, guarded by double-checked locking
   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
   
   public final void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
   
   // Injects the fragment's dependencies only once
   public void inject() {
      if(!injected){
         // Set before injecting, so the component is asked at most once, even when both onAttach
         // overloads run.
         injected = true;
         ((UpgradePlusToPremiumInjector) generatedComponent()).inject(
               (UpgradePlusToPremiumFragment) this);
      }
   }
   
   @Override
   public void onAttach(Context context) {
      // The super call comes first, so the base context exists before initContextWrapper wraps it.
      super.onAttach(context);
      initContextWrapper();
      inject();
   }
   
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails when the fragment is attached again to a different activity than the one its
      // existing wrapper belongs to.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! "
         + "Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
   }
   
   @Override
   public Context getContext() {
      // Detached with the flag false gives null; in every other case the single cached wrapper is
      // returned.
      if (super.getContext() == null && !hasBaseContext) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }
   
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a Hilt wrapper around it, so views inflated for this fragment
      // can reach its component.
      return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
   }
   
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
