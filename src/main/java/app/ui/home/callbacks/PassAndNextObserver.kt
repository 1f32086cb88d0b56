/*
 * Handles the pass-request response for DiscoverFragment. Errors show an offline popup, but only
 * while the fragment is active, using the backend's message when it gives one. Success logs an
 * analytics event chosen by the current profile's like and request state. Loading is ignored.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import app.billing.showOfflinePopup
import com.neetho.app.R

class PassAndNextObserver(
    private val fragment: DiscoverFragment
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (response) {
            is ApiResponse.Error -> {
                if (fragment.isFragmentActive) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            // Backend errors bring their own text for the user
                            fragment.requireContext().showOfflinePopup(
                                fragment.binding!!.root,
                                message
                            )
                            return
                        }
                    }
                    // Used for non-backend errors and for backend errors whose message is null or
                    // empty.
                    fragment.requireContext().showOfflinePopup(
                        fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }
            }
            is ApiResponse.Loading -> {
                // no-op
            }
            is ApiResponse.Success<*> -> {
                // A received like or a sent request both log interest_pass, and any other profile
                // logs profile_pass; currentProfile is read when the response arrives.
                if (fragment.currentProfile.has_received_like) {
                    fragment.eventLogger.logEvent("interest_pass", true)
                } else if (fragment.currentProfile.has_sent_request) {
                    fragment.eventLogger.logEvent("interest_pass", true)
                } else {
                    fragment.eventLogger.logEvent("profile_pass", true)
                }
            }
        }
    }
}
