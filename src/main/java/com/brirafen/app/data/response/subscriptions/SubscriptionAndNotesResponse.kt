package com.brirafen.app.data.response.subscriptions

/**
 * Plans, extra notes and the user's own subscription state.
 */
data class SubscriptionAndNotesResponse(
    val own_info: SubscriptionOwnInfo = SubscriptionOwnInfo(),
    val constant_text: ConstantText = ConstantText(),
    val is_indian: Boolean = false,
    val show_weekly: Boolean = false,
    val show_recurring_google_productids: Boolean = false,
    val previous_payment_gateway: String? = null,
    val paid_members_only_only_id_videocalls: Boolean = false,
    val extra_notes: ExtraNotes = ExtraNotes(),
    val subscription_plans: SubscriptionPlans = SubscriptionPlans(),
    val subscription_plans_with_weekly: SubscriptionPlans = SubscriptionPlans(),
    val plus_plans: SubscriptionPlans = SubscriptionPlans(),
    val plus_plans_weekly: SubscriptionPlans = SubscriptionPlans(),
    val select_plans: SubscriptionPlans = SubscriptionPlans(),
    val select_plans_weekly: SubscriptionPlans = SubscriptionPlans()
)
