/*
 * Carries a status flag and a message, both declared non-null.
 */
package com.brirafen.app.data.response.home

data class BooleanResponse(
    val status: Boolean,
    val message: String
)
