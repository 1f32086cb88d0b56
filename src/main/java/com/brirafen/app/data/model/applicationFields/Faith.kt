package com.brirafen.app.data.model.applicationFields

/**
 * One faith option.
 */
data class Faith(
    val id: Int = 0,
    val name: String = ""
)
