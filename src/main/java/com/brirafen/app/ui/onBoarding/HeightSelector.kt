/*
 * Writes the height label at the picked position into the profile and republishes it; a non-empty
 * heightString ends the height stage.
 */
package com.brirafen.app.ui.onBoarding

import com.brirafen.app.data.model.Profile

internal class HeightSelector(
     private val profile:Profile,
     private val heights:List<String>,
    private val fragment: OnboardingFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        profile.general_information.heightString=heights[position]
        fragment.homeViewModel.profileLiveData.value=profile
    }
}
