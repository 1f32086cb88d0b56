/*
 * Boolean callback that copies each received value into the fragment's clickEnabled flag,
 * overwriting the previous one.
 */
package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.FieldSelectorFragment

/**
 * 받은 값을 [FieldSelectorFragment.clickEnabled]에 반영하는 핸들러.
 */
class FieldSelectorFlagHandler(
    private val fragment: FieldSelectorFragment,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        fragment.clickEnabled = checked
    }
}
