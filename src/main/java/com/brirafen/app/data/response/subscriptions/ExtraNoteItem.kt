package com.brirafen.app.data.response.subscriptions

/**
 * A pack of extra notes for sale.
 */
data class ExtraNoteItem(
    val id: Int = 0,
    val amount: Int = 0,
    val product_id: String = "",
    val label: String = ""
)
