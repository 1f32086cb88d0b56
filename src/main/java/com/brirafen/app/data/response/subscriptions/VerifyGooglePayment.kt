package com.brirafen.app.data.response.subscriptions

/**
 * Reply to verifying a Play purchase.
 */
data class VerifyGooglePayment(
    val status: Boolean = false,
    val message: String? = null,
    val success: Boolean = false,
    val restore: Boolean = false,
    val errors: String? = null
)
