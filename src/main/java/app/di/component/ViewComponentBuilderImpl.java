package app.di.component;

import android.app.Activity;

/**
 * The activity field starts null. The constructor keeps both parent components and does not store
 * the module argument.
 */
@SuppressWarnings("unchecked")
public final class ViewComponentBuilderImpl implements e.a.a.f.a.a {
  public Activity activity;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ViewComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

}
