/*
 * Contract with one method, bindFragment, that receives an OnboardingFragment.
 */
package app.onboarding.stages;

import com.brirafen.app.ui.onBoarding.OnboardingFragment;

public interface OnboardingBinder {
    void bindFragment(OnboardingFragment onboardingFragment);
}
