/*
 * Sends a new location to the repository and observes the resulting flow as LiveData bound to the
 * home fragment's view lifecycle. An error shows an offline popup, preferring a non-empty backend
 * message over the generic error string. A success whose FormattedAddress requests a refresh
 * offers a dialog whose button reloads compatible profiles. Loading and other states are ignored.
 */
package app.ui.home.callbacks

import android.location.Location
import androidx.lifecycle.asLiveData
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.onboarding.FormattedAddress
import com.brirafen.app.ui.home.HomeFragment
import com.neetho.app.R

fun updateLocation(fragment: HomeFragment, location: Location) {
    fragment.homeFragmentViewModel.repository.updateLocation(location).asLiveData()
        .observe(fragment.viewLifecycleOwner, fun(response: ApiResponse<*>?) {
            when (response) {
                is ApiResponse.Error -> {
                    // Errors arriving while isActive is false are dropped, so no popup is shown.
                    if (!fragment.isActive) {
                        return
                    }
                    var msg = fragment.resources.getString(R.string.error_message)
                    // The backend text replaces the generic string only when is_backend_error is
                    // true and the message is non-empty; otherwise R.string.error_message is
                    // shown.
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) msg =
                        response.errorResponse.message
                    showOfflinePopup(
                        fragment.requireContext(), fragment.binding!!.root, msg
                    )
                }

                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> {
                    // The success payload is cast to FormattedAddress; when refresh_profile_list
                    // is false, nothing is shown.
                    if ((response.data!! as FormattedAddress).refresh_profile_list) {
                        fragment.geneicBottomDialog.apply {
                            title = "New Location"
                            message =
                                "Refresh feed to see more members near you."
                            buttonText = "Refresh Now"
                            onButtonClick = fun() {
                                fragment.fetchCompatibleProfiles()
                            }
                            this.showDialogSafely(fragment.childFragmentManager, "Refresh Discover Dialog")
                        }
                    }
                }
                else -> {
                }
            }

        })

}
