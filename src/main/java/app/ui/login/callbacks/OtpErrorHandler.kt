/*
 * Observes OTP verification results and acts only on Error results while showErrorDialog is true,
 * showing the backend error through AppHelpers.showConstraintLayoutError on the binding root.
 * Loading, Success and null results are ignored.
 */
package app.ui.login.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers

class OtpErrorHandler(
    private val fragment: OtpFragment

) : (ApiResponse<VerifyOtpResponse>?) -> Unit {

    override fun invoke(it: ApiResponse<VerifyOtpResponse>?) {
        when (it) {
            is ApiResponse.Error -> {
                if (fragment.showErrorDialog) {
                    // Errors not marked as backend errors, or whose message is null or empty,
                    // produce no UI at all.
                    if (it.errorResponse.is_backend_error) {
                        if (!it.errorResponse.message.isNullOrEmpty()) {
                            AppHelpers.showConstraintLayoutError(
                                fragment.binding.root,
                                "binding.root",
                                it,
                                fragment.requireContext(),
                                fragment.binding.root
                            )
                        }
                    }
                }
            }
            is ApiResponse.Loading -> {}
            is ApiResponse.Success -> {}
            null -> {}
        }
    }
}
