/*
 * Builds the bundle for the mother tongue stage from the names of applicationFields.languages;
 * LanguageSelector indexes the same list, so the shown order decides which language a tap stores
 * in profile.general_information.language.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class MotherTongueOptions(private val applicationFields: ApplicationFields) : () -> Bundle {
    override fun invoke(): Bundle {
        val argument=
            FieldSelectorFragmentArgument(
                R.drawable.blob_mothertongue,
                "Your mother\ntongue",
                applicationFields.languages.map { it.name }
            )
       return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
