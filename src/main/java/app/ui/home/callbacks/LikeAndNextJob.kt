/*
 * invokeSuspend observes the repository's connectProfile result as LiveData tied to the fragment's
 * view lifecycle, and LikeResponseObserver receives each ApiResponse. Success picks one of three
 * analytics event names from the current profile's flags and then calls refresh on the fragment.
 * Error may show a message. Loading does nothing, so no progress indicator changes here.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

/**
 * Sends a connect request for the current profile; when it succeeds, logs an analytics event and
 * moves on.
 */
class LikeAndNextJob(
    private val fragment: ViewProfileFragment,
    private val params: HashMap<String, String>
) {

    /**
     * Like BlockAndNextJob.invokeSuspend, this is a plain function that must run on the main
     * thread because it calls LiveData.observe.
     */
    fun invokeSuspend() {
        fragment.viewModel
            .repository.connectProfile(params).asLiveData()
            .observe(fragment.viewLifecycleOwner, LikeResponseObserver(fragment)::invoke)
    }

    /**
     * The observer holds only the fragment, so each emission reads the fragment's profile as it is
     * when the response arrives, not as it was when the request started.
     */
    class LikeResponseObserver(private val fragment: ViewProfileFragment) :
        (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {
            when (response) {
                is ApiResponse.Success<*> -> {
                    // has_received_like is checked first, so a profile with both flags set logs
                    // match_like; only a profile with neither flag logs profile_like.
                    if (fragment.profile.has_received_like) {
                        fragment.eventLogger.logEvent("match_like", true)
                    } else if (fragment.profile.has_sent_request) {
                        fragment.eventLogger.logEvent("match_note", true)
                    } else {
                        fragment.eventLogger.logEvent("profile_like", true)
                    }
                    // refresh runs on every success, whichever event was logged.
                    fragment.refresh()
                }
                is ApiResponse.Error -> {
                    // Errors are shown only while isReady is true. A backend error with a
                    // message shows that message; any other error shows the generic string.
                    // Loading and other states are ignored.
                    if (fragment.isReady) {
                        val errorResponse = response.errorResponse
                        if (errorResponse.is_backend_error && !errorResponse.message.isNullOrEmpty()) {
                            AppHelpers.showConstraintLayoutError(
                                fragment.binding.root,
                                "binding.root",
                                response,
                                fragment.requireContext(),
                                fragment.binding.root
                            )
                        } else {
                            AppHelpers.showResourceSnackbar(
                                fragment,
                                R.string.error_message,
                                "resources.getString(R.string.error_message)",
                                fragment.requireContext(),
                                fragment.binding.root
                            )
                        }
                    }
                }
                is ApiResponse.Loading -> {
                }
                else -> {
                }
            }
        }
    }
}
