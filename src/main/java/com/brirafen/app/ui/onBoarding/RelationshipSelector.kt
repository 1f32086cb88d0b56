/*
 * Sets relationship_status from applicationFields.statuses at the picked position and republishes
 * the profile, so the status stage, which waits for a null status, is passed.
 */
package com.brirafen.app.ui.onBoarding

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.ApplicationFields

internal class RelationshipSelector(
    private val profile:Profile,
    private val fields:ApplicationFields,
    private val fragment: OnboardingFragment
) :
    (Int) -> Unit  {
    override fun invoke(position: Int) {
        profile.general_information.relationship_status =fields.statuses[position]
        fragment.homeViewModel.profileLiveData.value=profile
    }
}
