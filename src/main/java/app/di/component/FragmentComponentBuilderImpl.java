/*
 * Collects the fragment for a new fragment component. It is created by
 * ActivityComponentImpl.fragmentComponentBuilder(), filled by fragment(...), which returns itself
 * for chaining, and then build() makes a FragmentComponentImpl from the stored component
 * references.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

@SuppressWarnings("unchecked")
public final class FragmentComponentBuilderImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  /**
   * Null until fragment(...) runs; build() passes whatever is held at that moment.
   */
  public Fragment fragment;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public final ActivityComponentImpl activityCImpl;

  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
      NoOpModule noOpModule) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
  }

}
