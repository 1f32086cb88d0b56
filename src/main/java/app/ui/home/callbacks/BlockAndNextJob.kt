/*
 * Reports a profile block through the Discover view model's repository and updates the Discover
 * screen from the response. invokeSuspend converts the repository result to LiveData and observes
 * it with the fragment's view lifecycle owner, so emissions stop reaching BlockResponseObserver
 * once that view is destroyed. Loading shows the progress bar. Error hides it and, while the
 * fragment is active, shows either the backend message or the offline popup. Success hides it and
 * reloads profiles.
 */
package app.ui.home.callbacks

import android.view.View
import androidx.lifecycle.asLiveData
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.neetho.app.R

class BlockAndNextJob(
    private val fragment: DiscoverFragment,
    private val params: HashMap<String, String>
) {

    /**
     * Despite its name this is not a suspend function; LiveData.observe must be called on the main
     * thread, which the caller's lifecycleScope launch provides.
     */
    fun invokeSuspend() {
        fragment.discoverViewModel
            .repository.reportBlockProfile(params).asLiveData()
            .observe(fragment.viewLifecycleOwner, BlockResponseObserver(fragment)::invoke)
    }

    class BlockResponseObserver(private val fragment: DiscoverFragment) : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {
            when (response) {
                is ApiResponse.Error -> {
                    // The bar is hidden before the isFragmentActive check, so it never stays
                    // visible after a failed request.
                    fragment.binding!!.progressBar.visibility = View.GONE
                    if (fragment.isFragmentActive) {
                        val errorResponse = response.errorResponse
                        // Only a backend error with a non-empty message shows the server's error;
                        // a null or empty message falls back to the offline popup with the generic
                        // string.
                        if (errorResponse.is_backend_error && !errorResponse.message.isNullOrEmpty()) {
                            AppHelpers.showConstraintLayoutError(
                                fragment.binding!!.root,
                                "binding.root",
                                response,
                                fragment.requireContext(),
                                fragment.binding!!.root
                            )
                        } else {
                            showOfflinePopup(
                                fragment.requireContext(),
                                fragment.binding!!.root,
                                fragment.resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
                is ApiResponse.Loading -> {
                    fragment.binding!!.progressBar.visibility = View.VISIBLE
                }
                is ApiResponse.Success<*> -> {
                    fragment.binding!!.progressBar.visibility = View.GONE
                    fragment.showLoading()
                    fragment.loadProfiles(true)
                }
            }
        }
    }
}
