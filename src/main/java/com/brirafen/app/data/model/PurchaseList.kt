package com.brirafen.app.data.model

/**
 * The purchases sent to restore a subscription.
 */
data class PurchaseList(
    val purchases: List<String> = emptyList()
)
