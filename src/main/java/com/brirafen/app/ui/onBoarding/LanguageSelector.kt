/*
 * Stores the language at the picked position as the profile's language, which the mother tongue
 * stage fills, then republishes the profile so onboarding moves on.
 */
package com.brirafen.app.ui.onBoarding

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.ApplicationFields

internal class LanguageSelector(
    private val profile:Profile,
     private val fields:ApplicationFields,
    private val fragment: OnboardingFragment
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        profile.general_information.language =fields.languages[position]
        fragment.homeViewModel.profileLiveData.value=profile
    }
}
