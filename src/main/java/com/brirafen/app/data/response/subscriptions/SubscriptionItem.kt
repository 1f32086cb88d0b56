package com.brirafen.app.data.response.subscriptions

/**
 * One subscription plan for sale.
 */
data class SubscriptionItem(
    val id: Int = 0,
    val product_id: String = "",
    val amount: Int = 0,
    val period: Int = 0,
    val name: String? = null,
    val label: String? = null
)
