/*
 * Builds the bundle for the relationship status stage: the status image, its title and the names
 * of applicationFields.statuses, in the order that RelationshipSelector indexes.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.neetho.app.R

internal class RelationshipOptions(private val applicationFields: ApplicationFields) :
    () -> Bundle {
    override fun invoke(): Bundle {
        val  argument=FieldSelectorFragmentArgument(R.drawable.blob_status,"Your status",applicationFields.statuses.map { t -> t.name })
        return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
