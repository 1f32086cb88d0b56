package com.brirafen.app.data.response.login

/**
 * A country calling code and the phone number lengths it allows.
 */
data class PhoneCode(
    val code: String = "",
    val country_short_name: String = "",
    val id: Int = 0,
    val is_default: Boolean = false,
    val name: String = "",
    val min_length: Int = 0,
    val max_length: Int = 0
)
