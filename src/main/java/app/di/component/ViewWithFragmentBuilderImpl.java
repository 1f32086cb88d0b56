/*
 * Makes a new ActivityRetainedComponentImpl on every build() call, each sharing the one singleton
 * component given to this builder.
 */
package app.di.component;

@SuppressWarnings("unchecked")
public final class ViewWithFragmentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonCImpl;

  public ViewWithFragmentBuilderImpl(SingletonComponentImpl singletonCImpl, NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonCImpl, null);
  }

}
