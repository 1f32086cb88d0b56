package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 결과를 받으면 [BasicInfoFragment.onPermissionResult]를 호출하는 핸들러.
 */
class BasicInfoResultHandler(
    private val fragment: BasicInfoFragment,
) : (d.g.a.d.i.e_2) -> Unit {

    /**
     * The result value is unused. Any result triggers onPermissionResult.
     */
    override fun invoke(result: d.g.a.d.i.e_2) {
        fragment.onPermissionResult()
    }
}
