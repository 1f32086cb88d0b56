package app.onboarding.stages;

import com.brirafen.app.ui.onBoarding.FieldSelectorFragment;

/**
 * The fragment's Hilt component must implement this, or the cast in
 * BaseFieldSelectorFragment.inject throws.
 */
public interface FieldSelectorFragmentInjector {
   void injectFieldSelectorFragment(FieldSelectorFragment fragment);
}
