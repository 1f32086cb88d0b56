package com.brirafen.app.data.response.subscriptions

/**
 * The user's own subscription details shown on the plan screens.
 */
data class SubscriptionOwnInfo(
    var name: String? = null,
    var gender: String? = null,
    var profile_image_url_small: String? = null,
    var subscription_valid_till: String? = null,
    var subscription_plan: String? = null,
    var free_call_valid_till: String? = null,
    var demotion_valid_till: String? = null,
    var call_member_facebook_audience: Boolean = false,
    var free_call_duration: Int = 0
)
