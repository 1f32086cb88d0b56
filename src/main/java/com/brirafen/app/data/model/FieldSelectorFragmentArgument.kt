package com.brirafen.app.data.model

import java.io.Serializable

/**
 * What the onboarding field selector shows: an icon, a title and the option labels.
 */
data class FieldSelectorFragmentArgument(
    val iconRes: Int = 0,
    val title: String = "",
    val options: List<String> = emptyList()
) : Serializable
