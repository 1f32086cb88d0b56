/*
 * Builds activity components: ActivityRetainedComponentImpl hands out a new one per call,
 * activity(...) stores the activity and returns itself, and build() creates an
 * ActivityComponentImpl sharing the stored singleton and retained components.
 */
package app.di.component;

import android.app.Activity;

@SuppressWarnings("unchecked")
public final class ViewComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  /**
   * Null until activity(...) is called; build() passes it on as is.
   */
  public Activity activity;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public ViewComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewComponentBuilderImpl activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
  }

}
