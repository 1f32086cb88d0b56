/*
 * Drives the select screen from a select-list request. Loading shows the indicator; an error hides
 * it and may show a popup. A success hides it, stores the response on the home view model, then
 * applies the response's search filters and results and refreshes the list, in that order.
 */
package app.ui.home.callbacks

import app.ui.home.SelectFragment

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.select.SelectListResponse
import com.neetho.app.R

class SelectFilterObserver(val filterFragment: SelectFragment) : (ApiResponse<SelectListResponse>) -> Unit {
    override fun invoke(value: ApiResponse<SelectListResponse>) {
        if (value is ApiResponse.Error) {
            filterFragment.showLoading(false)
            // Popups appear only while isActive is set. The loading indicator is cleared either
            // way.
            if (filterFragment.isActive) {
                // The backend's own message is shown only when flagged as a backend error and
                // non-empty; otherwise the generic error string.
                if (value.errorResponse.is_backend_error && value.errorResponse.message?.isNotEmpty() == true) {
                    filterFragment.requireContext().showOfflinePopup(filterFragment.binding.root, value.errorResponse.message!!)
                } else {
                    filterFragment.requireContext().showOfflinePopup(filterFragment.binding.root, filterFragment.resources.getString(R.string.error_message))
                }
            }
        } else if (value is ApiResponse.Loading) {
            filterFragment.showLoading(true)
        } else if (value is ApiResponse.Success) {
            filterFragment.showLoading(false)
            val response = value.data
            // A success with null data only hides the loading indicator and leaves the stored
            // response and list unchanged.
            response?.let { data ->
                filterFragment.homeViewModel.selectListResponse = data
                filterFragment.setFilters(data.search_filters)
                filterFragment.populateResults(data)
                filterFragment.refreshList()
            }
        }
    }
}
