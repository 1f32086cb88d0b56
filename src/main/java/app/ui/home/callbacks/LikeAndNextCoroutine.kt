package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.neetho.app.R

/**
 * Sends a like for the current profile. Success only logs an analytics event. Failure gives the
 * like back and may show an error.
 */
class LikeAndNextCoroutine(private val fragment: DiscoverFragment, private val params: HashMap<String, String>) {
    operator fun invoke() {
        // The observer is bound to the view lifecycle, so a response that arrives after the view
        // is destroyed is not handled here.
        fragment.discoverViewModel.repository.connectProfile(params).asLiveData().observe(fragment.viewLifecycleOwner) {


                response ->

            when(response) {
                is ApiResponse.Loading -> run {
                    // Loading...
                }

                is ApiResponse.Success -> {
                    // A received like is checked before a sent request, so a profile with both
                    // logs "match_like".
                    if(fragment.currentProfile.has_received_like) {
                        // Somebody whom the user has liked has also liked them
                        fragment.eventLogger.logEvent("match_like", true)
                    }
                    else if(fragment.currentProfile.has_sent_request) {
                        // User has already sent a chat request
                        fragment.eventLogger.logEvent("match_note", true)
                    }
                    else {
                        // User has liked some other profile
                        fragment.eventLogger.logEvent("profile_like", true)
                    }

                }

                is ApiResponse.Error -> {

                    // Liking failed, so the used like is given back
                    fragment.homeViewModel.ownInfo?.let { info ->
                        info.daily_likes_left = info.daily_likes_left + 1
                    }

                    // The like is refunded above even when this check hides the error.
                    if (fragment.isFragmentActive) {  // If the user is on the discover page only then show the error

                        // A null or empty message, or a non-backend error, gets the generic
                        // offline popup instead.
                        if(response.errorResponse.is_backend_error && response.errorResponse.message?.isNotEmpty() == true) {
                            // Any error message which is from the backend can be directly shown to the user
                            AppHelpers.showConstraintLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                        }
                        else {
                            showOfflinePopup(
                                context = fragment.requireContext(),
                                rootView = fragment.binding!!.root,
                                message = fragment.resources.getString(R.string.error_message)
                            )
                        }

                    }

                }

            }

        }


    }
}
