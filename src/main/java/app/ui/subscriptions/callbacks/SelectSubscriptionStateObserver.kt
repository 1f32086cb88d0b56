/*
 * Handles the subscription-and-notes API state for the select screen. Errors show a popup only
 * while firstVisit is true, preferring a non-empty backend message over the generic one. On
 * success the response is saved in the home view model before observeViewModel is called.
 */
package app.ui.subscriptions.callbacks

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.neetho.app.R

class SelectSubscriptionStateObserver(val fragment: SelectSubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> if(fragment.firstVisit){
                if(response.errorResponse.is_backend_error){
                    val message = response.errorResponse.message
                    if(!message.isNullOrEmpty()){
                        fragment.requireContext().showOfflinePopup(fragment.binding!!.root,message)
                        return
                    }
                }
                fragment.requireContext().showOfflinePopup(fragment.binding!!.root,fragment.resources.getString(R.string.error_message))
            }


            is ApiResponse.Loading ->{}
            is ApiResponse.Success -> {
                // A null payload is stored as null, because the cast targets a nullable type.
                fragment.homeViewModel.subscriptionAndNotes = response.data as SubscriptionAndNotesResponse?
                fragment.observeViewModel()
            }
        }
    }
}
