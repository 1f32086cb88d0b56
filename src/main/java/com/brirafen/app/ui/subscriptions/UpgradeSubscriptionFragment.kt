package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingManager
import app.billing.EventLogger
import app.chat.adapter.PerksAdapter
import app.ui.binding.PremiumPurchaseBinding
import app.ui.subscriptions.callbacks.SubscriptionPurchaseListener
import app.ui.subscriptions.callbacks.UpgradeSubscriptionBackClickListener
import app.ui.subscriptions.callbacks.UpgradeSubscriptionFlagHandler
import app.ui.subscriptions.callbacks.UpgradeSubscriptionFragmentBase
import app.ui.subscriptions.callbacks.UpgradeSubscriptionObserver
import app.ui.subscriptions.callbacks.UpgradeSubscriptionPayClickListener
import app.ui.subscriptions.callbacks.UpgradeSubscriptionResponseHandler
import app.ui.subscriptions.callbacks.UpgradeSubscriptionResponseHandler2
import app.ui.subscriptions.callbacks.UpgradeSubscriptionResponseObserver
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import java.math.BigDecimal
import java.util.Currency

/**
 * Upgrades Premium to Select: the upgrade_subscription destination and the hub's second page for
 * Premium users. Users the server marks is_indian whose previous gateway was cashfree pay through
 * the payment gateway; the others through Play Billing, which replaces their last purchase.
 */
class UpgradeSubscriptionFragment : UpgradeSubscriptionFragmentBase(R.layout.fragment_upgrade_subscription) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: PremiumPurchaseBinding
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    val viewModel: BuyExtraNotesViewModel by viewModels()
    val homeFragmentViewModelFactory = viewModels<HomeFragmentViewModel>()

    val subscriptionDetails: SubscriptionAndNotesResponse get() = homeViewModel.subscriptionAndNotes!!

    // The payment gateway's result reaches the screen through this holder's sessionHelper
    val paymentHandler: HomeViewModel get() = homeViewModel

    // Set while a payment is under way; a second tap starts no second one
    @JvmField var isProcessing = false
    @JvmField var selectedItem: SubscriptionItem? = null

    // Error popups show only while this is true (loadingState)
    var flagEnabled = true
    var priceAndCurrency: Pair<String, String> = Pair("0", "INR")
    var items: List<SubscriptionItem> = emptyList()
    var skuDetails: List<ProductDetails>? = null
    val planItems = MutableLiveData<List<Pair<String, String>>>()
    val purchaseData = MutableLiveData<Pair<String, String>>()
    val purchaseResult = MutableLiveData<Pair<String, String>?>()

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page it shows: purchases made from here come back here
        BillingManager.callback = SubscriptionPurchaseListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PremiumPurchaseBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, UpgradeSubscriptionObserver(UpgradeSubscriptionFlagHandler(this)))
        binding.close.setOnClickListener(UpgradeSubscriptionBackClickListener(this))
        binding.buySubscription.setOnClickListener(UpgradeSubscriptionPayClickListener(this))
        planItems.observe(viewLifecycleOwner) { plans ->
            val index = items.indexOf(selectedItem)
            plans.getOrNull(index)?.let { binding.buySubscription.text = "Upgrade: ${it.first}, ${it.second}" }
        }
        // A Play purchase is acknowledged (recurring) or consumed, then the server verifies it
        purchaseData.observe(viewLifecycleOwner) { purchase ->
            if (subscriptionDetails.show_recurring_google_productids) BillingManager.acknowledgePurchase(purchase.first)
            else BillingManager.consumePurchase(purchase.first)
        }
        purchaseResult.observe(viewLifecycleOwner) { purchase ->
            if (purchase != null) {
                purchaseResult.value = null
                val params = hashMapOf("purchase_token" to purchase.first, "product_id" to purchase.second)
                viewModel.verifyGooglePayment(params)
                    .observe(viewLifecycleOwner, UpgradeSubscriptionObserver(UpgradeSubscriptionResponseObserver(this)))
            }
        }
        if (homeViewModel.subscriptionAndNotes == null) {
            viewModel.getSubscriptionAndNotes()
                .observe(viewLifecycleOwner, UpgradeSubscriptionObserver(UpgradeSubscriptionResponseHandler2(this)))
        } else {
            bindData()
            setupPlans()
        }
    }

    /**
     * Select members see the message instead of the upgrade button.
     */
    fun bindData() {
        val response = subscriptionDetails
        val subscribed = homeViewModel.hasSelectSubscription
        binding.progressBar.visibility = View.GONE
        binding.messageLayout.visibility = if (subscribed) View.VISIBLE else View.GONE
        binding.buySubscription.visibility = if (subscribed) View.GONE else View.VISIBLE
        binding.disclaimerText.visibility =
            if (response.show_recurring_google_productids && !subscribed) View.VISIBLE else View.GONE
        binding.perksView.perksRv.layoutManager = LinearLayoutManager(requireContext())
        binding.perksView.perksRv.adapter = PerksAdapter(
            response.constant_text.complete_text.text, false, true, false,
            homeViewModel.hasPremiumSubscription, homeViewModel.hasSelectSubscription
        )
    }

    /**
     * The Select plans of the user's gateway; Play products are loaded with the last purchase,
     * which the upgrade replaces.
     */
    fun setupPlans() {
        val response = subscriptionDetails
        val plans = if (response.show_weekly) response.select_plans_weekly else response.select_plans
        items = when {
            response.is_indian && response.previous_payment_gateway == "cashfree" -> plans.cashfree_plans
            response.show_recurring_google_productids -> plans.googleplay_recurring_plans
            else -> plans.non_recurring_plans
        }
        // The plan the other pages start on: the third weekly one, else the second
        selectedItem = items.getOrNull(if (response.show_weekly) 2 else 1) ?: items.firstOrNull()
        BillingManager.initialize(
            requireContext(), homeViewModel.userId, items.map { it.product_id },
            response.show_recurring_google_productids, true, true, SubscriptionPurchaseListener(this)
        )
    }

    fun refreshPrices() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Play upgrade of the chosen plan; products not loaded yet are asked for again.
     */
    fun startPurchase() {
        val details = skuDetails?.firstOrNull { it.productId == selectedItem?.product_id }
        if (details == null) {
            BillingManager.queryProductDetails()
            return
        }
        details.oneTimePurchaseOfferDetails?.let {
            priceAndCurrency = Pair((it.priceAmountMicros / 1000000).toString(), it.priceCurrencyCode)
        }
        isProcessing = true
        BillingManager.launchBillingFlow(requireActivity(), details)
    }

    /**
     * The server took the payment: log it and reload own info (UpgradeSubscriptionResponseHandler).
     */
    fun finishUpgrade() {
        try {
            eventLogger.logEvent("purchases", true)
            eventLogger.facebookLogger?.logPurchase(BigDecimal(priceAndCurrency.first), Currency.getInstance(priceAndCurrency.second))
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        isProcessing = false
        homeFragmentViewModelFactory.value.loadOwnInfo()
            .observe(viewLifecycleOwner, UpgradeSubscriptionObserver(UpgradeSubscriptionResponseHandler(this)))
    }

    /**
     * Shows the page again from the reloaded response.
     */
    fun proceedToPayment() {
        bindData()
        setupPlans()
    }
}
