/*
 * HiltFragment casts its component to this to inject PhotoFragment.
 */
package app.onboarding.stages;

import com.brirafen.app.ui.onBoarding.PhotoFragment;

public interface PhotoFragmentInjector {
  /**
   * Injects {@link PhotoFragment}.
   */
   void inject(PhotoFragment fragment);
}
