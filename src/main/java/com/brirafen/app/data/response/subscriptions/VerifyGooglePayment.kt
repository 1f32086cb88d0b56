package com.brirafen.app.data.response.subscriptions

/**
 * Reply to verifying a Play purchase.
 */
data class VerifyGooglePayment(
    val status: Boolean = false,
    val message: String? = null
)
