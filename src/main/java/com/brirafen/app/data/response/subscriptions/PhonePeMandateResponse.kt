/*
 * Bundles a boolean status with four read-only string fields into one value.
 */
package com.brirafen.app.data.response.subscriptions

data class PhonePeMandateResponse(
    val status : Boolean,
    val subscription_id : String,
    val redirectUrl : String,
    val mandate_status : String,
    val target_app : String
)
