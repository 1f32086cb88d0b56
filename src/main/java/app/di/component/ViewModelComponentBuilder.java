package app.di.component;

import c.u.t0;

import e.a.a.c_2;
import e.a.a.f.a.d_2;

/**
 * Carries the singleton and activity-retained parents. The constructor leaves savedStateOwner and
 * viewModelStore null.
 */
public final class ViewModelComponentBuilder implements d_2 {
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public c_2 savedStateOwner;

  public t0 viewModelStore;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, NoOpModule noOpModuleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
