/*
 * Marks a chat as read on the server and returns the response as LiveData.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse

import okhttp3.ResponseBody

class MatchesViewModel(
    @JvmField val repository: Repository
): ViewModel() {

    fun markChatRead(refId: String): LiveData<ApiResponse<ResponseBody?>> {
        // The request runs only once the LiveData is observed, and each call starts its own.
        return repository.markChatRead(refId).asLiveData()
    }

}
