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
import app.ui.binding.PremiumOkayBinding
import app.ui.subscriptions.callbacks.UpgradePlusClickListener
import app.ui.subscriptions.callbacks.UpgradePlusFlagSetter
import app.ui.subscriptions.callbacks.UpgradePlusPurchaseListener
import app.ui.subscriptions.callbacks.UpgradePlusResponseObserver
import app.ui.subscriptions.callbacks.UpgradePlusStateObserver
import app.ui.subscriptions.callbacks.UpgradePlusToSelectClickListener
import app.ui.subscriptions.callbacks.UpgradePlusToSelectFragmentBase
import app.ui.subscriptions.callbacks.UpgradePlusToSelectObserver
import app.ui.subscriptions.callbacks.UpgradePlusToSelectObserver3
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
 * The hub's third page for Plus users: upgrades Plus to Select. Users the server marks is_indian
 * whose previous gateway was cashfree pay through the payment gateway; the others through Play
 * Billing, which replaces their last purchase.
 */
class UpgradePlusToSelectFragment : UpgradePlusToSelectFragmentBase(R.layout.fragment_upgrade_plus_to_select) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: PremiumOkayBinding
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    val buyExtraNotesViewModel: BuyExtraNotesViewModel by viewModels()
    val viewModel: BuySubscriptionViewModel by viewModels()
    val homeFragmentViewModel = viewModels<HomeFragmentViewModel>()

    val subscriptionAndNotesResponse: SubscriptionAndNotesResponse get() = homeViewModel.subscriptionAndNotes!!

    // Set while a payment is under way; a second tap starts no second one
    @JvmField var purchasePending = false
    @JvmField var selectedPlan: SubscriptionItem? = null

    // Error popups show only while this is true (loadingState)
    var firstVisit = true
    var selectedPrice: Pair<String, String> = Pair("0", "INR")
    var subscriptionPlans: List<SubscriptionItem> = emptyList()
    var productDetails: List<ProductDetails>? = null
    val planPricesLiveData = MutableLiveData<List<Pair<String, String>>>()
    val purchaseRequest = MutableLiveData<Pair<String, String>>()
    val purchaseConfirmed = MutableLiveData<Pair<String, String>?>()

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page it shows: purchases made from here come back here
        BillingManager.callback = UpgradePlusPurchaseListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PremiumOkayBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, UpgradePlusToSelectObserver(UpgradePlusFlagSetter(this)))
        binding.close.setOnClickListener(UpgradePlusToSelectClickListener(this))
        binding.buySubscription.setOnClickListener(UpgradePlusClickListener(this))
        planPricesLiveData.observe(viewLifecycleOwner) { plans ->
            plans.getOrNull(subscriptionPlans.indexOf(selectedPlan))
                ?.let { binding.buySubscription.text = "Upgrade: ${it.first}, ${it.second}" }
        }
        // A Play purchase is acknowledged (recurring) or consumed, then the server verifies it
        purchaseRequest.observe(viewLifecycleOwner) { purchase ->
            if (subscriptionAndNotesResponse.show_recurring_google_productids) BillingManager.acknowledgePurchase(purchase.first)
            else BillingManager.consumePurchase(purchase.first)
        }
        purchaseConfirmed.observe(viewLifecycleOwner) { purchase ->
            if (purchase != null) {
                purchaseConfirmed.value = null
                val params = hashMapOf("purchase_token" to purchase.first, "product_id" to purchase.second)
                buyExtraNotesViewModel.verifyGooglePayment(params)
                    .observe(viewLifecycleOwner, UpgradePlusToSelectObserver(UpgradePlusToSelectObserver3(this)))
            }
        }
        if (homeViewModel.subscriptionAndNotes == null) {
            buyExtraNotesViewModel.getSubscriptionAndNotes()
                .observe(viewLifecycleOwner, UpgradePlusToSelectObserver(UpgradePlusStateObserver(this)))
        } else {
            updateSubscriptionViews()
            updatePlanOptions()
        }
    }

    /**
     * Select members see the message instead of the upgrade button.
     */
    fun updateSubscriptionViews() {
        val response = subscriptionAndNotesResponse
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
    fun updatePlanOptions() {
        val response = subscriptionAndNotesResponse
        val plans = if (response.show_weekly) response.select_plans_weekly else response.select_plans
        subscriptionPlans = when {
            response.is_indian && response.previous_payment_gateway == "cashfree" -> plans.cashfree_plans
            response.show_recurring_google_productids -> plans.googleplay_recurring_plans
            else -> plans.non_recurring_plans
        }
        // The plan the other pages start on: the third weekly one, else the second
        selectedPlan = subscriptionPlans.getOrNull(if (response.show_weekly) 2 else 1) ?: subscriptionPlans.firstOrNull()
        BillingManager.initialize(
            requireContext(), homeViewModel.userId, subscriptionPlans.map { it.product_id },
            response.show_recurring_google_productids, true, true, UpgradePlusPurchaseListener(this)
        )
    }

    fun refreshPlans() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Play upgrade of the chosen plan; products not loaded yet are asked for again.
     */
    fun purchaseWithPlayBilling() {
        val details = productDetails?.firstOrNull { it.productId == selectedPlan?.product_id }
        if (details == null) {
            BillingManager.queryProductDetails()
            return
        }
        details.oneTimePurchaseOfferDetails?.let {
            selectedPrice = Pair((it.priceAmountMicros / 1000000).toString(), it.priceCurrencyCode)
        }
        purchasePending = true
        BillingManager.launchBillingFlow(requireActivity(), details)
    }

    /**
     * The server took the payment: log it and reload own info (UpgradePlusResponseObserver).
     */
    fun onPurchaseSuccess() {
        try {
            eventLogger.logEvent("purchases", true)
            eventLogger.facebookLogger?.logPurchase(BigDecimal(selectedPrice.first), Currency.getInstance(selectedPrice.second))
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        purchasePending = false
        homeFragmentViewModel.value.loadOwnInfo()
            .observe(viewLifecycleOwner, UpgradePlusToSelectObserver(UpgradePlusResponseObserver(this)))
    }

    /**
     * Shows the page again from the reloaded response.
     */
    fun launchCashfree() {
        updateSubscriptionViews()
        updatePlanOptions()
    }
}
