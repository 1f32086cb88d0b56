/*
 * Reacts to a home request's result. On success it loads the user's own info into the shared home
 * view model. On failure it shows an error only while the fragment is active. Backend errors with
 * a non-empty message are shown as they come, and other top-level errors fall back to a generic
 * offline popup. Loading states are ignored at both levels.
 */
package app.ui.home.callbacks

import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.home.HomeFragment
import com.neetho.app.R

class HomeResponseHandler(private val fragment: HomeFragment): (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when(response) {
            is ApiResponse.Success -> {

                // Observing with the view lifecycle owner stops updates once the fragment's view
                // is destroyed, and each outer Success starts a new observation.
                fragment.homeFragmentViewModel.loadOwnInfo().observe(fragment.viewLifecycleOwner,
                    ChatLiveDataObserver { response ->
                        when (response) {
                            is ApiResponse.Success<*> -> {
                                // Assumes a successful load carries OwnInfo: null data throws
                                // here, and any other type fails the cast.
                                fragment.homeViewModel.updateOwnInfo(response.data!! as OwnInfo)
                            }

                            is ApiResponse.Loading -> {

                            }

                            is ApiResponse.Error -> {
                                if (fragment.isActive) {
                                    // Unlike the outer error branch, a non-backend error or one
                                    // with a blank message shows nothing here.
                                    if (response.errorResponse.is_backend_error && response.errorResponse.message?.isNotEmpty() == true) {
                                        // Any error message which is from the backend can be directly shown to the user
                                        AppHelpers.showRelativeLayoutError(
                                            fragment.binding!!.root,
                                            "binding.root",
                                            response,
                                            fragment.requireContext(),
                                            fragment.binding!!.root
                                        )
                                    }
                                }
                            }
                        }
                    })

            }
            is ApiResponse.Loading -> run {
                // Loading...
                }
            is ApiResponse.Error -> run {

                if (fragment.isActive) {

                    if(response.errorResponse.is_backend_error && response.errorResponse.message?.isNotEmpty() == true) {
                        // Any error message which is from the backend can be directly shown to the user
                        AppHelpers.showRelativeLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                    }
                    else {
                        // Errors not flagged as backend, or with a null or empty message, get the
                        // generic error text.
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
