/*
 * Holds what outlives a single activity instance: a lazily created retained lifecycle object and
 * the link to the singleton component. It also hands out builders for activity components, and it
 * is itself created by ViewWithFragmentBuilderImpl.build().
 */
package app.di.component;

@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  public final SingletonComponentImpl singletonCImpl;

  /**
   * DoubleCheck caches the first result, so get() makes one RetainedLifecycleImpl on first use and
   * returns it on every later call, even though ComponentProvider makes a new one each time.
   */
  public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedComponentProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl,
      NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
    // Wrapped in dagger.internal.DoubleCheck unless it already is one, so it is never wrapped twice.
    javax.inject.Provider componentProvider = new ComponentProvider<>(singletonCImpl, this, 0);
    retainedComponentProvider = !(componentProvider instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(componentProvider) : componentProvider;
  }

  /**
   * New builder per call; every activity component built from it shares this retained component.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, null);
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedComponentProvider.get();
  }

  /**
   * get() returns a new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl on every call. The constructor arguments are not kept.
   */
  public static final class ComponentProvider<T> implements javax.inject.Provider<T> {
    public ComponentProvider(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }


}
