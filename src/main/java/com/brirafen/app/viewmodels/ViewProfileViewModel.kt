/*
 * Exposes two repository requests as LiveData: a pass-profile fetch and an audio download to a
 * local file.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.PassProfile
import java.util.HashMap

class ViewProfileViewModel(
        @JvmField val repository: Repository
) : ViewModel(){

    fun fetchPassProfile(map: HashMap<String,String>): LiveData<ApiResponse<PassProfile>> = repository.passProfile(map).asLiveData()

    /**
     * Each call makes a new LiveData, so a new download starts once that LiveData is observed.
     */
    fun fetchAudio(audioUrl: String,localFile: String): LiveData<ApiResponse<String>> = repository.downloadAudio(audioUrl, localFile).asLiveData()
}
