package com.brirafen.app.data.response.home.edit_profile

import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.Faith
import com.brirafen.app.data.model.applicationFields.FieldOption

/**
 * The own profile for editing, with the options each field offers.
 */
data class SelfProfileResponse(
    val user: Profile = Profile(),
    val icebreaker_questions: List<IcebreakerQuestion> = emptyList(),
    val image_prompts: List<ImagePrompts> = emptyList(),
    var hide_first_name: Boolean = false,
    var can_edit_date_of_birth: Boolean = false,
    var general_information_filled_completely: Boolean = false,
    var work_filled_partially: Boolean = false,
    var percentage_profile_complete: Int? = null,
    val faiths: List<Faith> = emptyList(),
    val statuses: List<FieldOption> = emptyList(),
    val languages: List<FieldOption> = emptyList(),
    val smokings: List<FieldOption> = emptyList(),
    val drinkings: List<FieldOption> = emptyList(),
    val settles: List<FieldOption> = emptyList(),
    val stars: List<FieldOption> = emptyList(),
    val sun_signs: List<FieldOption> = emptyList(),
    val kid: List<FieldOption> = emptyList(),
    val pet: List<FieldOption> = emptyList(),
    val diet: List<FieldOption> = emptyList(),
    val political_view: List<FieldOption> = emptyList(),
    val studies: List<FieldOption> = emptyList(),
    val qualifications: List<FieldOption> = emptyList(),
    val experiences: List<FieldOption> = emptyList(),
    val incomes: List<FieldOption> = emptyList()
)
