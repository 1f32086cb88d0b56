package com.brirafen.app.data.model.applicationFields

/**
 * One community within a faith.
 */
data class Community(
    val id: Int = 0,
    val name: String = ""
)
