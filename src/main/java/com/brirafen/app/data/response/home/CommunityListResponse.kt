package com.brirafen.app.data.response.home

import com.brirafen.app.data.model.applicationFields.Community

/**
 * The communities of a faith.
 */
data class CommunityListResponse(
    val communities: List<Community> = emptyList()
)
