/*
 * Callback that stores each emitted Boolean in the onboarding fragment's isFirstLoad, which
 * decides whether update errors show a popup.
 */
package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.OnboardingFragment

class FlagSetter(private val fragment: OnboardingFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.isFirstLoad = value
    }
}
