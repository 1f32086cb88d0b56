/*
 * Handles the state list response for SelectFragment. On success the StateList is stored on the
 * view model's setting, unless setting is null, and loading is ignored. On error, a non-empty
 * backend message is shown together with the response. Anything else falls back to the generic
 * offline popup.
 */
package app.ui.home.callbacks

import app.ui.home.SelectFragment

import com.brirafen.app.data.response.subscriptions.select.StateList
import com.neetho.app.R
import app.billing.showConstraintLayoutError
import app.billing.showOfflinePopup

class SelectStateListHandler(
    private val fragment: SelectFragment
) : (com.brirafen.app.data.model.ApiResponse<*>) -> Unit {
    override fun invoke(response: com.brirafen.app.data.model.ApiResponse<*>) {
        when (response) {
            is com.brirafen.app.data.model.ApiResponse.Loading -> {

            }

            is com.brirafen.app.data.model.ApiResponse.Success<*> -> {
                // When setting is non-null, data must be a StateList, or the cast throws.
                fragment.selectViewModel.setting?.stateList = response.data as StateList
            }

            is com.brirafen.app.data.model.ApiResponse.Error -> {
                // Errors are shown only while isActive is true. Otherwise they are dropped
                // without any message.
                if (fragment.isActive) {

                    if (response.errorResponse.is_backend_error) {
                        val errorMsg =
                            response.errorResponse.message
                        if (!errorMsg.isNullOrEmpty()) {
                            showConstraintLayoutError(
                                fragment.requireContext(),
                                fragment.binding!!.root,
                                response
                            )
                            // Returning here keeps the offline popup from also appearing.
                            return
                        }
                    }

                    showOfflinePopup(
                        fragment.requireContext(),
                        fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }
            }
        }
    }
}
