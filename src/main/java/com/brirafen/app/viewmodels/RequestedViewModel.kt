/*
 * Fetches the requested users list from the repository and returns it as LiveData.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.RecentPassResponse

import java.util.HashMap

class RequestedViewModel(
    @JvmField val repository: Repository
) : ViewModel() {

    fun getRequestedUsers(params: HashMap<String, String?>): LiveData<ApiResponse<RecentPassResponse?>> {
        // Null values in params go to the repository as they are; each call starts its own request
        // once its LiveData is observed.
        return repository.getRequestedUsers(params).asLiveData()
    }

}
