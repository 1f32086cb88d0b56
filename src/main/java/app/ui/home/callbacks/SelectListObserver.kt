package app.ui.home.callbacks

import app.ui.home.SelectFragment

import androidx.lifecycle.Observer
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.select.SelectListResponse
import com.neetho.app.R
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers

/**
 * Appends the next page of the select list to the response already held in homeViewModel, then
 * redraws the adapter.
 */
class SelectListObserver(private val fragment: SelectFragment) : Observer<ApiResponse<*>> {
    override fun onChanged(apiResponse: ApiResponse<*>) {
        when (apiResponse) {
            is ApiResponse.Error -> {
                // Errors are shown only while isActive is set, which LoadingFlagObserver keeps
                // in sync.
                if (fragment.isActive) {
                    // A backend error with a non-empty message shows that message inline. Anything
                    // else gets the generic offline popup.
                    if (apiResponse.errorResponse.is_backend_error && !apiResponse.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", apiResponse,
                            fragment.requireContext(), fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {

            }
            is ApiResponse.Success<*> -> {
                val response = apiResponse.data as SelectListResponse?
                response?.let {
                    fragment.isLoading = false
                    // Throws if no first page is stored in homeViewModel yet.
                    val resp = fragment.homeViewModel.selectListResponse!!
                    // Only append the next page when a list is already shown
                    if (!resp.users.isNullOrEmpty()) {
                        // The progress footer stays only while another page exists. A null
                        // nextCursor marks the last page.
                        fragment.selectAdapter.showProgress = response.nextCursor != null
                        fragment.homeViewModel.selectListResponse!!.nextCursor =
                            response.nextCursor
                        fragment.homeViewModel.selectListResponse!!.users.addAll(response.users)
                    }
                }
                // Runs on every success, even when the data is null and nothing was appended.
                fragment.selectAdapter.notifyDataSetChanged()
            }
            else ->{}
        }
    }
}
