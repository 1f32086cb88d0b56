/*
 * Sends the profile built during onboarding to the repository's update call and returns the result
 * as LiveData.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.onboarding.UpdateProfileResponse

class OnboardingViewModel(
    @JvmField val repository: Repository
) : ViewModel() {

    fun updateProfile(userProfile: Profile) : LiveData<ApiResponse<UpdateProfileResponse>> {
        // Each call gives a new LiveData, so the update runs once for each call that is observed.
        return repository.updateProfile(userProfile).asLiveData()
    }

}
