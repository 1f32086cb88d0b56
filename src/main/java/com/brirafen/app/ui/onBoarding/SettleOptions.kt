/*
 * Builds the bundle for the settling down stage: its image, a two-line title and the names of
 * applicationFields.settles, in the order that SettleSelector uses to pick the stored value.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class SettleOptions(private val applicationFields: ApplicationFields) :
    () -> Bundle {
    override fun invoke(): Bundle {
        val argument=FieldSelectorFragmentArgument(R.drawable.blob_settle_down,"Settling down\nplans",applicationFields.settles.map { t -> t.name })
        return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
