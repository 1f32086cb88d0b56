package com.brirafen.app.data.response.home

import com.brirafen.app.data.model.Profile

/**
 * One profile fetched by its ref.
 */
data class ProfileResponse(
    val user: Profile = Profile()
)
