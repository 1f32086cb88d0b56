package app.di.component;

/**
 * Keeps only the singleton component. The module argument is not stored.
 */
@SuppressWarnings("unchecked")
public final class ViewWithFragmentBuilderImpl implements e.a.a.f.a.b_2 {
  public final SingletonComponentImpl singletonCImpl;

  public ViewWithFragmentBuilderImpl(SingletonComponentImpl singletonCImpl, NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
  }

}
