/*
 * Builds the bundle for the smoking stage: the smoke image, the question "Do you smoke?" and the
 * names of applicationFields.smokings, in the order that SmokingSelector indexes.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class SmokingOptions(private val applicationFields: ApplicationFields) : () -> Bundle {
    override fun invoke(): Bundle {
        val argument=FieldSelectorFragmentArgument(R.drawable.blob_smoke,"Do you smoke?",applicationFields.smokings.map { t -> t.name })
        return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
