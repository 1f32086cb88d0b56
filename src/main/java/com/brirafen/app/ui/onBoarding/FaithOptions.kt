/*
 * Builds the bundle for the faith stage: the faith image, its title and the names of
 * applicationFields.faiths, in list order, since the faith callback maps the picked position back
 * into that same list.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class FaithOptions(private val applicationFields: ApplicationFields) : () -> Bundle {
    override fun invoke(): Bundle {
        val argument=FieldSelectorFragmentArgument(R.drawable.blob_faith,"Your faith",applicationFields.faiths.map { t -> t.name })
        return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
