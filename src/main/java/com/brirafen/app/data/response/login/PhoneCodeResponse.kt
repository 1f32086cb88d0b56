package com.brirafen.app.data.response.login

/**
 * The calling codes offered at login.
 */
data class PhoneCodeResponse(
    val phonecodes: List<PhoneCode> = emptyList()
)
