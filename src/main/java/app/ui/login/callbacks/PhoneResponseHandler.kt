/*
 * Drives the phone-code picker from the state of the phone-code request: Loading disables
 * phoneCodeTv, and both Success and Error enable it again. On Success the returned list is stored
 * in homeViewModel.phoneCodes. On Error a message appears only while phoneVerifyFlag is true. The
 * backend's own message is shown as a RelativeLayout error when one is present; otherwise a
 * generic offline popup shows R.string.error_message.
 */
package app.ui.login.callbacks

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.login.PhoneCodeResponse
import com.brirafen.app.ui.login.PhoneNumberFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

class PhoneResponseHandler(
    private val fragment: PhoneNumberFragment
) : (ApiResponse<PhoneCodeResponse>?) -> Unit {

    override fun invoke(response: ApiResponse<PhoneCodeResponse>?) {
        when (response) {
            is ApiResponse.Success -> {
                fragment.binding.phoneCodeTv.isEnabled = true
                // response.data!! throws if a Success arrives without data, leaving the field
                // enabled but phoneCodes unchanged.
                fragment.homeViewModel.phoneCodes = response.data!!.phonecodes

            }
            is ApiResponse.Error -> {
                fragment.binding.phoneCodeTv.isEnabled = true
                // Comparing with true means any other value suppresses all error UI for this
                // response.
                if (fragment.phoneVerifyFlag == true) {
                    fragment.binding.phoneCodeTv.isEnabled = true
                    if (response.errorResponse.is_backend_error) {
                        if (!response.errorResponse.message.isNullOrEmpty()) {
                            AppHelpers.showRelativeLayoutError(
                                fragment.binding.root,
                                "binding.root",
                                response,
                                fragment.requireContext(),
                                fragment.binding.root
                            )
                        } else {
                            // A backend error with an empty message and a non-backend error both
                            // end in this same generic popup.
                            showOfflinePopup(
                                fragment.requireContext(),
                                fragment.binding.root,
                                fragment.resources.getString(R.string.error_message)
                            )
                        }
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {
                fragment.binding.phoneCodeTv.isEnabled = false
            }
            null -> {}
        }
    }
}
