/*
 * Function object for a LocationSettingsResponse callback that ignores the response's content and
 * only calls the fragment's onPermissionResult.
 */
package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.BasicInfoFragment
import com.google.android.gms.location.LocationSettingsResponse

/**
 * 결과를 받으면 [BasicInfoFragment.onPermissionResult]를 호출하는 핸들러.
 */
class BasicInfoResultHandler(
    private val fragment: BasicInfoFragment,
) : (LocationSettingsResponse) -> Unit {

    override fun invoke(result: LocationSettingsResponse) {
        fragment.onPermissionResult()
    }
}
