/*
 * Sends the edited own profile to the repository's save call and hands the server's result back as
 * LiveData.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse

class EditProfileViewModel(
    @JvmField val repository: Repository
) : ViewModel() {

    fun saveProfile(userProfile: Profile) : LiveData<ApiResponse<SaveProfileResponse?>> {
        // Each call gives a new LiveData; the save runs once it is observed.
        return repository.saveSelfProfile(userProfile).asLiveData()
    }

}
