package com.brirafen.app.data.response.subscriptions.select

import com.brirafen.app.data.model.applicationFields.Faith

/**
 * The search options of the Select tab.
 */
data class SelectSearchList(
    val countries: List<Country> = emptyList(),
    val faiths: List<Faith> = emptyList(),
    val statuses: List<Statuse> = emptyList()
)
