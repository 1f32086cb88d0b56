package com.brirafen.app.data.response.discover

/**
 * An age range preference; the maximum comes first.
 */
data class AgeRange(
    var max_age: Int = 0,
    var min_age: Int = 0
)
