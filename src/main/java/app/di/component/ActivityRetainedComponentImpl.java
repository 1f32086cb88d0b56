package app.di.component;

@SuppressWarnings("unchecked")
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

  public final SingletonComponentImpl singletonCImpl;

  public g.a.a<e.a.a.a> retainedComponentProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl,
      NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
    // Wrapped in e.b.a unless it already is one, so it is never wrapped twice.
    g.a.a componentProvider = new ComponentProvider<>(singletonCImpl, this, 0);
    Object sentinel = e.b.a.a;
    retainedComponentProvider = !(componentProvider instanceof e.b.a)
        ? new e.b.a<>(componentProvider) : componentProvider;
  }

  @Override
  public e.a.a.f.a.a a() {
    return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, null);
  }

  @Override
  public e.a.a.a b() {
    return retainedComponentProvider.get();
  }

  /**
   * get() returns a new e.a.a.f.b.f_2 on every call. The constructor arguments are not kept.
   */
  public static final class ComponentProvider<T> implements g.a.a<T> {
    public ComponentProvider(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new e.a.a.f.b.f_2();
    }
  }


}
