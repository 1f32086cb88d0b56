package com.brirafen.app.data.response.subscriptions

/**
 * The extra note packs for sale.
 */
data class ExtraNotes(
    val cashfree_extra_notes: List<ExtraNoteItem> = emptyList()
)
