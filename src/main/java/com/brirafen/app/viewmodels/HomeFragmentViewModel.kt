/*
 * Loads the own account info and the subscription-and-notes data for the home tab, each as
 * LiveData that runs its request when observed.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse

class HomeFragmentViewModel(
    @JvmField val repository: Repository
) : ViewModel() {

    fun loadOwnInfo(): LiveData<ApiResponse<OwnInfo?>> {
        // The two loads are separate requests; they may finish in either order, and each call
        // starts a new one.
        return repository.getOwnInfo().asLiveData()
    }

    fun loadSubscriptionAndNotes(): LiveData<ApiResponse<SubscriptionAndNotesResponse?>> {
        return repository.getSubscriptionAndNote().asLiveData()
    }

}
