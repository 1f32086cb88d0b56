package com.brirafen.app.data.model.applicationFields

/**
 * One option of a profile field (status, language, smoking, ...): its id and label.
 */
data class FieldOption(
    val id: Int = 0,
    val name: String = ""
)
