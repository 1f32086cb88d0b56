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
import app.ui.binding.PremiumDialogBinding2
import app.ui.subscriptions.callbacks.UpgradePlusBillingListener
import app.ui.subscriptions.callbacks.UpgradePlusOwnInfoHandler
import app.ui.subscriptions.callbacks.UpgradePlusSubscriptionResponseHandler
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumBackClickListener
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumFragmentBase
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumObserver
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumObserverA
import app.ui.subscriptions.callbacks.UpgradePlusToPremiumPayClickListener
import com.android.billingclient.api.ProductDetails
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
 * The hub's second page for Plus users: upgrades Plus to Premium. Users the server marks is_indian
 * whose previous gateway was cashfree pay through the payment gateway; the others through Play
 * Billing, which replaces their last purchase.
 */
class UpgradePlusToPremiumFragment : UpgradePlusToPremiumFragmentBase(R.layout.fragment_upgrade_plus_to_premium) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: PremiumDialogBinding2
    lateinit var navController: NavController
    private val homeVm: HomeViewModel by activityViewModels()
    val viewModel: BuyExtraNotesViewModel by viewModels()
    val upgradeViewModel: BuySubscriptionViewModel by viewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    fun getHomeViewModel(): HomeViewModel = homeVm

    val subscriptionInfo: SubscriptionAndNotesResponse get() = homeVm.subscriptionAndNotes!!

    // The payment gateway's result reaches the screen through this holder's sessionHelper
    val paymentHandler: HomeViewModel get() = homeVm

    // Set while a payment is under way; a second tap starts no second one
    @JvmField var isReturningFromPurchase = false
    @JvmField var selectedItem: SubscriptionItem? = null

    // Error popups show only while this is true (loadingState)
    var isActive = true
    var priceAndCurrency: Pair<String, String> = Pair("0", "INR")
    var subscriptionPlans: List<SubscriptionItem> = emptyList()
    var skuDetails: List<ProductDetails>? = null
    val planItemsLiveData = MutableLiveData<List<Pair<String, String>>>()
    val pendingPurchaseLiveData = MutableLiveData<Pair<String, String>>()
    val purchaseCompleteLiveData = MutableLiveData<Pair<String, String>?>()

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page it shows: purchases made from here come back here
        BillingManager.callback = UpgradePlusBillingListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PremiumDialogBinding2.bind(view)
        navController = findNavController()
        homeVm.loadingState.observe(viewLifecycleOwner) { isActive = it }
        binding.close.setOnClickListener(UpgradePlusToPremiumBackClickListener(this))
        binding.buySubscription.setOnClickListener(UpgradePlusToPremiumPayClickListener(this))
        planItemsLiveData.observe(viewLifecycleOwner) { plans ->
            plans.getOrNull(subscriptionPlans.indexOf(selectedItem))
                ?.let { binding.buySubscription.text = "Upgrade: ${it.first}, ${it.second}" }
        }
        // A Play purchase is acknowledged (recurring) or consumed, then the server verifies it
        pendingPurchaseLiveData.observe(viewLifecycleOwner) { purchase ->
            if (subscriptionInfo.show_recurring_google_productids) BillingManager.acknowledgePurchase(purchase.first)
            else BillingManager.consumePurchase(purchase.first)
        }
        purchaseCompleteLiveData.observe(viewLifecycleOwner) { purchase ->
            if (purchase != null) {
                purchaseCompleteLiveData.value = null
                val params = hashMapOf("purchase_token" to purchase.first, "product_id" to purchase.second)
                viewModel.verifyGooglePayment(params)
                    .observe(viewLifecycleOwner, UpgradePlusToPremiumObserverA(UpgradePlusToPremiumObserver(this)))
            }
        }
        if (homeVm.subscriptionAndNotes == null) {
            viewModel.getSubscriptionAndNotes()
                .observe(viewLifecycleOwner, UpgradePlusToPremiumObserverA(UpgradePlusSubscriptionResponseHandler(this)))
        } else {
            observeViewModel()
            onSubscriptionLoaded()
        }
    }

    /**
     * Premium members see the message instead of the upgrade button.
     */
    fun observeViewModel() {
        val response = subscriptionInfo
        val subscribed = homeVm.hasPremiumSubscription
        binding.progressBar.visibility = View.GONE
        binding.messageLayout.visibility = if (subscribed) View.VISIBLE else View.GONE
        binding.buySubscription.visibility = if (subscribed) View.GONE else View.VISIBLE
        binding.disclaimerText.visibility =
            if (response.show_recurring_google_productids && !subscribed) View.VISIBLE else View.GONE
        binding.perksView.perksRv.layoutManager = LinearLayoutManager(requireContext())
        binding.perksView.perksRv.adapter = PerksAdapter(
            response.constant_text.complete_text.text, true, false, false,
            homeVm.hasPremiumSubscription, homeVm.hasSelectSubscription
        )
    }

    /**
     * The Premium plans of the user's gateway; Play products are loaded with the last purchase,
     * which the upgrade replaces.
     */
    fun onSubscriptionLoaded() {
        val response = subscriptionInfo
        val plans = if (response.show_weekly) response.subscription_plans_with_weekly else response.subscription_plans
        subscriptionPlans = when {
            response.is_indian && response.previous_payment_gateway == "cashfree" -> plans.cashfree_plans_v1
            response.show_recurring_google_productids -> plans.googleplay_recurring_plans
            else -> plans.non_recurring_plans
        }
        // The plan the other pages start on: the third weekly one, else the second
        selectedItem = subscriptionPlans.getOrNull(if (response.show_weekly) 2 else 1) ?: subscriptionPlans.firstOrNull()
        BillingManager.initialize(
            requireContext(), homeVm.userId, subscriptionPlans.map { it.product_id },
            response.show_recurring_google_productids, true, true, UpgradePlusBillingListener(this)
        )
    }

    fun refreshViews() {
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
        isReturningFromPurchase = true
        BillingManager.launchBillingFlow(requireActivity(), details)
    }

    /**
     * The server took the payment: log it and reload own info (UpgradePlusOwnInfoHandler).
     */
    fun onPurchaseSuccess() {
        try {
            eventLogger.logEvent("purchases", true)
            eventLogger.facebookLogger?.logPurchase(BigDecimal(priceAndCurrency.first), Currency.getInstance(priceAndCurrency.second))
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        isReturningFromPurchase = false
        homeFragmentViewModel.loadOwnInfo()
            .observe(viewLifecycleOwner, UpgradePlusToPremiumObserverA(UpgradePlusOwnInfoHandler(this)))
    }

    /**
     * Shows the page again from the reloaded response.
     */
    fun launchCashfree() {
        observeViewModel()
        onSubscriptionLoaded()
    }
}
