/*
 * Collects the saved-state handle and the view-model lifecycle, then passes them together with the
 * two parent components to a new ViewModelComponentImpl in build().
 */
package app.di.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ViewModelLifecycle savedStateOwner;

  public SavedStateHandle viewModelStore;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, NoOpModule noOpModuleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // A second call replaces the earlier handle. If this setter is never called, build passes
    // null.
    this.viewModelStore = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.savedStateOwner = viewModelLifecycle;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // The argument order matches the constructor: the handle first, then the lifecycle, with null
    // for the module.
    return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, viewModelStore, savedStateOwner, null);
  }
}
