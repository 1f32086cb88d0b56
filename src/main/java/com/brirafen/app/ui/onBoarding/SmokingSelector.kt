/*
 * Stores the smoking choice at the picked position and republishes the profile; once smoking is
 * set, the smoking stage no longer matches and the next stage in order is shown.
 */
package com.brirafen.app.ui.onBoarding

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.ApplicationFields

internal class SmokingSelector(
    private val profile:Profile,
    private val fields:ApplicationFields,
    private val fragment: OnboardingFragment
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        profile.general_information.smoking =fields.smokings[position]
        fragment.homeViewModel.profileLiveData.value=profile
    }
}
