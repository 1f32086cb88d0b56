/*
 * Shows the Premium plan cards and hands the payment steps to the listener and handler classes.
 * onViewCreated observes the shared loading state, wires close, then either fetches the
 * subscription-and-notes response or renders the cached one at once. onSubscriptionLoaded picks
 * the weekly or regular plan list, fills the matching card set, preselects one card and places the
 * star. submitOrder sends the checkout result for confirmation, and onPaymentSuccess logs the sale
 * before reloading own info. The listeners share selectedPlanIndex, isReturningFromPurchase and
 * priceAndCurrency with this fragment.
 */
package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.billing.EventLogger
import app.ui.binding.PlanItemBinding
import app.ui.binding.PlansBinding
import app.ui.subscriptions.callbacks.BuyPlanClickListener
import app.ui.subscriptions.callbacks.BuyPlanClickListener2
import app.ui.subscriptions.callbacks.BuySubscriptionClickListener
import app.ui.subscriptions.callbacks.BuySubscriptionCloseClickListener
import app.ui.subscriptions.callbacks.BuySubscriptionFlagObserver
import app.ui.subscriptions.callbacks.BuySubscriptionHiltFragment
import app.ui.subscriptions.callbacks.BuySubscriptionObserver
import app.ui.subscriptions.callbacks.BuySubscriptionPlanClickListener
import app.ui.subscriptions.callbacks.BuySubscriptionResponseHandler2
import app.ui.subscriptions.callbacks.BuySubscriptionResponseObserver
import app.ui.subscriptions.callbacks.BuySubscriptionStatusHandler
import app.ui.subscriptions.callbacks.BuySubscriptionWeekClickListener
import app.ui.subscriptions.callbacks.BuySubscriptionWeekSecondClickListener
import app.ui.subscriptions.callbacks.BuySubscriptionWeekThirdClickListener
import app.ui.subscriptions.callbacks.BuyWeekClickListener
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.BuySubscriptionViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import java.math.BigDecimal
import java.util.Currency

/**
 * Buys a Premium plan through the payment gateway: the server's cashfree plans as cards, an order
 * for the picked plan, checkout, then the server confirms the order and own info is reloaded.
 * Users the server does not mark is_indian have no order to make here; buy closes the screen.
 */
class BuySubscriptionFragment : BuySubscriptionHiltFragment(R.layout.fragment_buy_subscription) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: PlansBinding
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Used both to fetch the subscription-and-notes response and to confirm the payment gateway
     * order.
     */
    val paymentViewModel: BuyExtraNotesViewModel by viewModels()
    val buyViewModel: BuySubscriptionViewModel by viewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    /**
     * Throws on access while subscriptionAndNotes is null, so only read it once the response is
     * stored.
     */
    val subscriptionResponse: SubscriptionAndNotesResponse get() = homeViewModel.subscriptionAndNotes!!

    // Index into the plan list shown: 0..2, or 0..3 for the weekly plans
    @JvmField var selectedPlanIndex: Int? = null

    // Set while an order is on its way to checkout; a second tap makes no second order
    @JvmField var isReturningFromPurchase = false

    // Error popups show only while this is true (loadingState)
    var isActive = true
    /**
     * The default "0" and "INR" still parse as a BigDecimal and a Currency if nothing sets a price
     * before logging.
     */
    var priceAndCurrency: Pair<String, String> = Pair("0", "INR")
    var pendingNavigationState = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PlansBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, BuySubscriptionObserver(BuySubscriptionFlagObserver(this)))
        binding.close.setOnClickListener(BuySubscriptionCloseClickListener(this))
        // A response already held by the activity-scoped HomeViewModel is reused; otherwise the
        // fetch result goes to BuySubscriptionResponseHandler2.
        if (homeViewModel.subscriptionAndNotes == null) {
            paymentViewModel.getSubscriptionAndNotes()
                .observe(viewLifecycleOwner, BuySubscriptionObserver(BuySubscriptionResponseHandler2(this)))
        } else {
            onSubscriptionLoaded()
        }
    }

    /**
     * Shows the plans of the stored subscription-and-notes response and wires the cards.
     */
    fun onSubscriptionLoaded() {
        val response = subscriptionResponse
        // Both branches read cashfree_plans_v1; show_weekly only chooses which plan set it comes
        // from.
        val plans = if (response.show_weekly) response.subscription_plans_with_weekly.cashfree_plans_v1
        else response.subscription_plans.cashfree_plans_v1
        binding.buySubscription.setOnClickListener(BuySubscriptionClickListener(this))
        if (response.show_weekly) {
            binding.layoutWeek.visibility = View.VISIBLE
            // In weekly mode the three regular cards are hidden and the four weekly cards are used
            // instead.
            listOf(binding.plan1, binding.plan2, binding.plan3).forEach { it.root.visibility = View.GONE }
            val cards = listOf(binding.weekplan1, binding.weekplan2, binding.weekplan3, binding.weekplan4)
            // getOrNull hides any card that has no plan; with three weekly plans, weekplan4 stays
            // hidden.
            cards.forEachIndexed { i, card -> showPlan(card, plans.getOrNull(i)) }
            binding.weekplan1.root.setOnClickListener(BuySubscriptionWeekSecondClickListener(this))
            binding.weekplan2.root.setOnClickListener(BuySubscriptionWeekClickListener(this))
            binding.weekplan3.root.setOnClickListener(BuyWeekClickListener(this))
            binding.weekplan4.root.setOnClickListener(BuySubscriptionWeekThirdClickListener(this))
            // The third weekly card starts selected, the star stays on the second
            selectedPlanIndex = 2
            // The highlight index must match selectedPlanIndex, or the card that looks selected is
            // not the one bought.
            cards.forEachIndexed { i, card -> if (i == 2) highlightPlan(card) else unhighlightPlan(card) }
            // This must come after showPlan, which clears every card's star.
            setStarVisible(binding.weekplan2.imagePayStar, true)
        } else {
            binding.layoutWeek.visibility = View.GONE
            val cards = listOf(binding.plan1, binding.plan2, binding.plan3)
            cards.forEachIndexed { i, card -> showPlan(card, plans.getOrNull(i)) }
            binding.plan1.root.setOnClickListener(BuySubscriptionPlanClickListener(this))
            binding.plan2.root.setOnClickListener(BuyPlanClickListener2(this))
            binding.plan3.root.setOnClickListener(BuyPlanClickListener(this))
            // The second card starts selected and carries the star
            selectedPlanIndex = 1
            cards.forEachIndexed { i, card -> if (i == 1) highlightPlan(card) else unhighlightPlan(card) }
            // As in the weekly branch, the star is set after showPlan has hidden all stars.
            setStarVisible(binding.plan2.imagePayStar, true)
        }
    }

    private fun showPlan(card: PlanItemBinding, item: SubscriptionItem?) {
        if (item == null) {
            card.root.visibility = View.GONE
            return
        }
        card.root.visibility = View.VISIBLE
        // Period 1 gives "1  Week" when product_id contains "week", otherwise "1  Month"; period 3
        // gives "3 Months".
        card.planName.text = if (item.period == 1) {
            "${item.period}  ${if (item.product_id.contains("week")) "Week" else "Month"}"
        } else "${item.period} Months"
        // The amount is shown exactly as the server sent it, after a rupee sign.
        card.planPrice.text = "\u20b9 ${item.amount}"
        setStarVisible(card.imagePayStar, false)
    }

    fun highlightPlan(plan: PlanItemBinding) {
        // Besides the accent colour, the card's selected state is set; unhighlightPlan clears
        // both.
        plan.root.isSelected = true
        plan.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
        plan.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
    }

    fun unhighlightPlan(plan: PlanItemBinding) {
        plan.root.isSelected = false
        plan.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        plan.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    fun setStarVisible(view: ImageView, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden star takes no space on the card.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun closeSubscription() {
        // Pops this screen and returns to the destination it was opened from.
        navController.navigateUp()
    }

    /**
     * The order id that checkout returned goes to the server, which confirms the payment.
     */
    fun submitOrder(order: Map<String, String>) {
        // The order map is copied into a HashMap for confirmPayment; BuySubscriptionStatusHandler
        // receives the server's answer.
        paymentViewModel.confirmPayment(HashMap(order))
            .observe(viewLifecycleOwner, BuySubscriptionObserver(BuySubscriptionStatusHandler(this)))
    }

    /**
     * Logs the purchase, then reloads own info; BuySubscriptionResponseObserver stores it and
     * leaves the screen.
     */
    fun onPaymentSuccess() {
        // A failed log must not stop the reload; a price that is not a number or an unknown
        // currency code throws here and is only logged.
        try {
            eventLogger.logEvent("purchases", true)
            eventLogger.facebookLogger?.logPurchase(BigDecimal(priceAndCurrency.first), Currency.getInstance(priceAndCurrency.second))
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        // Own info is reloaded after the purchase, and BuySubscriptionResponseObserver receives
        // the result.
        homeFragmentViewModel.loadOwnInfo()
            .observe(viewLifecycleOwner, BuySubscriptionObserver(BuySubscriptionResponseObserver(this)))
    }
}
