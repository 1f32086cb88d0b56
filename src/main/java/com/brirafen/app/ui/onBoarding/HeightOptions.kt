/*
 * Builds the height stage's bundle from the height labels passed in; HeightSelector must get the
 * same list so that a position means the same height.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import app.onboarding.stages.FieldSelectorFragmentArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.neetho.app.R

internal class HeightOptions(private val heights: List<String>) : () -> Bundle {
    override fun invoke(): Bundle {
        val argument= FieldSelectorFragmentArgument(R.drawable.blob_height,"What's your\nheight?",
            heights)
        return FieldSelectorFragmentArgs(argument).toBundle()
    }
}
