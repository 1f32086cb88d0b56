package com.brirafen.app.data.model.applicationFields

/**
 * The options offered during onboarding.
 */
data class ApplicationFields(
    val faiths: List<Faith> = emptyList(),
    val statuses: List<FieldOption> = emptyList(),
    val languages: List<FieldOption> = emptyList(),
    val smokings: List<FieldOption> = emptyList(),
    val drinkings: List<FieldOption> = emptyList(),
    val settles: List<FieldOption> = emptyList()
)
