/*
 * Hilt injection base for FieldSelectorFragment. It creates a FragmentComponentManager once under
 * a lock, returns a wrapped context from getContext and from the layout inflater, and routes
 * default ViewModel creation through Hilt's fragment factory. Each onAttach overload creates the
 * wrapper and then injects through FieldSelectorFragmentInjector. The injected flag keeps that
 * injection to a single run, and the Activity overload rejects attaching to a second activity.
 */
package app.onboarding.stages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brirafen.app.ui.onBoarding.FieldSelectorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFieldSelectorFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean isBaseContextAttached;
   /**
    * Volatile, so the lock-free read in generatedComponent never sees a partly constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public BaseFieldSelectorFragment() {}

   public BaseFieldSelectorFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // The outer test skips the lock on the common path; the inner test makes sure only one
      // manager is ever created, even under concurrent calls.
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
      // Null only before any host context exists and while the flag is false; otherwise the call
      // lazily builds the wrapper and returns it.
      if (super.getContext() == null && !isBaseContextAttached) {
         return null;
      }
      createContextWrapper();
      return contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in, and Hilt's factory is built around it.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void createContextWrapper() {
      // The wrapper is fixed after its first creation; a later host is checked against it in
      // onAttach(Activity).
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // If this flag is true, getContext keeps returning the wrapper after the host context is
         // gone.
         isBaseContextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!injected) {
         // Set before the injector call, so a second inject() or a later onAttach does not inject
         // fields twice.
         injected = true;
         ((FieldSelectorFragmentInjector) generatedComponent()).injectFieldSelectorFragment((FieldSelectorFragment) this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      createContextWrapper();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater clone carries the component-aware context into every view this fragment
      // inflates.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Passes on the first attach, when the wrapper is still null. A later attach must resolve to
      // the same activity, or checkState throws IllegalStateException.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      createContextWrapper();
      inject();
   }
}
