package com.brirafen.app.data.response.subscriptions

/**
 * A payment gateway order to check out.
 */
data class CashFreeResponse(
    val order_id: String = "",
    val payment_session_id: String = "",
    val payment_link: String? = null,
    val channel: String? = null
)
