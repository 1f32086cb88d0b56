/*
 * Boolean callback that stores each received value as the fragment's isAgeConfirmed flag,
 * replacing any earlier value.
 */
package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 나이 확인 여부를 [BasicInfoFragment.isAgeConfirmed]에 반영하는 핸들러.
 */
class OnboardingFlagHandler(
    private val fragment: BasicInfoFragment,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.apply {
            isAgeConfirmed = value
        }
    }
}
