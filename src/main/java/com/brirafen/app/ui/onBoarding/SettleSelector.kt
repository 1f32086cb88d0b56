/*
 * Stores the picked settle value, then moves the stage token to general_information_stage_3, both
 * in the data store, so a restart resumes there, and in the view model.
 */
package com.brirafen.app.ui.onBoarding

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.ApplicationFields

internal class SettleSelector(
    private val profile:Profile,
    private val fields:ApplicationFields,
    private val fragment: OnboardingFragment
) :
    (Int) -> Unit  {
    override fun invoke(position: Int) {
        profile.general_information.settle =fields.settles[position]
        fragment.dataStore.setValue(DataStore.APPLICATION_STAGE,"general_information_stage_3")
        // The token must change before the profile is set: the LiveData notifies its observer at
        // once, and under the new token no stage from buildStages matches.
        fragment.homeViewModel.token="general_information_stage_3"
        fragment.homeViewModel.profileLiveData.value=profile
    }
}
