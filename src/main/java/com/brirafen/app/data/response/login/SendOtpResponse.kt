package com.brirafen.app.data.response.login

/**
 * Reply to an OTP request.
 */
data class SendOtpResponse(
    val status: Boolean = false,
    val is_unknown_asn: Boolean = false,
    val message: String? = null
)
