/*
 * Maps each state of a formatted-address request onto the basic info screen. Loading shows the
 * progress bar. Error hides it and asks the fragment to refresh the location. Success hides it and
 * puts formatted_address into the location field.
 */
package app.onboarding.stages

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.onboarding.FormattedAddress
import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 포맷된 주소 응답 처리 핸들러.
 *
 * 실패 시 위치를 다시 갱신하고, 성공 시 받은 주소를 위치 필드에 표시한다.
 */
class FormattedAddressHandler(
    private val fragment: BasicInfoFragment,
) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.updateLocation()
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The cast assumes Success carries a FormattedAddress; any other payload throws
                // ClassCastException.
                val fields = response.data as FormattedAddress
                fragment.binding.location.setText(fields.formatted_address)
            }
        }
    }
}
