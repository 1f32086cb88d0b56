package com.brirafen.app.data.response.home

import com.brirafen.app.data.model.Profile

/**
 * Passed or requested profiles, one page at a time.
 */
data class RecentPassResponse(
    val users: MutableList<Profile> = ArrayList(),
    var nextCursor_1: String? = null,
    var nextCursor_2: String? = null
)
