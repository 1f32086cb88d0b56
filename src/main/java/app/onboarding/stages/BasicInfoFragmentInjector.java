/*
 * Injection hook that BaseBasicInfoFragment.inject calls on its component, once per fragment.
 */
package app.onboarding.stages;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

public interface BasicInfoFragmentInjector {
   void injectBasicInfoFragment(BasicInfoFragment fragment);
}
