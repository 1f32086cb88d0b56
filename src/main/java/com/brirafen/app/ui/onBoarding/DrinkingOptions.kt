/*
 * Builds the bundle for the drinking stage: the drink image, a two-line title and the names of
 * applicationFields.drinkings, in the list order that DrinkingSelector indexes.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class DrinkingOptions(private val applicationFields: ApplicationFields) : () -> Bundle {
    override fun invoke(): Bundle {
        val argument=FieldSelectorFragmentArgument(R.drawable.blob_drink,"Your drinking\nhabits",applicationFields.drinkings.map { t -> t.name })
        return FieldSelectorFragmentArgs(argument).toBundle()

    }
}
