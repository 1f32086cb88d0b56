package com.brirafen.app.data.response.subscriptions

/**
 * The plans of one tier, per payment route.
 */
data class SubscriptionPlans(
    val cashfree_plans: List<SubscriptionItem> = emptyList(),
    val cashfree_plans_v1: List<SubscriptionItem> = emptyList(),
    val googleplay_recurring_plans: List<SubscriptionItem> = emptyList(),
    val non_recurring_plans: List<SubscriptionItem> = emptyList()
)
