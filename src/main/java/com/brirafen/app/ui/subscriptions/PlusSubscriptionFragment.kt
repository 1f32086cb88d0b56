/*
 * Shows the Plus subscription plans, lets the user pick one, and runs the purchase through
 * BillingManager and the view models. onViewCreated makes sure the shared subscription response is
 * loaded, then setupPlanUi chooses the plan list, fills the plan cards from plansLiveData and
 * wires the purchase observers. Product details come either from the home view model's cache or
 * from BillingManager through billingCallback. That callback also feeds purchase data into
 * purchaseDataLiveData, which acknowledges or consumes the purchase, and into
 * purchaseResultLiveData, which sends it to the server for verification. BillingManager holds a
 * single callback field, so onResume points it back at this page.
 */
package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import app.ui.binding.SubscriptionBinding
import app.ui.binding.PlanCardBinding
import app.chat.adapter.PerksAdapter
import app.ui.subscriptions.callbacks.PlusInjectableFragment
import app.ui.subscriptions.callbacks.BuySubscriptionFragmentArgs
import app.ui.subscriptions.callbacks.PlusSubscriptionResponseHandler
import app.ui.subscriptions.callbacks.PlusSubscriptionResponseHandler2
import app.ui.subscriptions.callbacks.PlusSubscriptionClickListener
import app.ui.subscriptions.callbacks.PlusSubscriptionClickListener2
import app.ui.subscriptions.callbacks.PlusSubscriptionClickListener3
import app.ui.subscriptions.callbacks.PlusPlanClickListener
import app.ui.subscriptions.callbacks.PlusPlanClickListener2
import app.ui.subscriptions.callbacks.PlusSubscriptionWeekClickListener
import app.ui.subscriptions.callbacks.PlusSubscriptionWeekClickListenerB
import app.ui.subscriptions.callbacks.PlusSubscriptionPurchaseListener
import app.ui.subscriptions.callbacks.PlusSubscriptionObserver
import app.ui.subscriptions.callbacks.PlusSubscriptionObserver2
import app.ui.subscriptions.callbacks.PlusSubscriptionObserver4
import app.ui.subscriptions.callbacks.PlusSubscriptionSecondObserver
import app.ui.subscriptions.callbacks.PlusSubscriptionThirdObserver
import app.ui.subscriptions.callbacks.PlusObserverB
import app.ui.subscriptions.callbacks.PlusObserverC
import app.ui.subscriptions.callbacks.PlusFragmentObserver
import app.ui.subscriptions.callbacks.PlusFragmentObserverB
import app.ui.subscriptions.callbacks.PlusSubscriptionFlagObserver
import app.ui.subscriptions.callbacks.PlusSubscriptionStateHandler
import app.ui.subscriptions.callbacks.PlusSubscriptionOwnInfoHandler
import app.billing.BillingManager
import app.billing.ActionCallback2
import app.billing.EventLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * Hosted on fragment_plus_subscription. The chosen card is tracked in selectedPlan as a zero-based
 * index into the current plan list.
 */
class PlusSubscriptionFragment : PlusInjectableFragment(R.layout.fragment_plus_subscription) {


    val buyExtraNotesViewModel: BuyExtraNotesViewModel by viewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Scoped to the activity, so the cached subscription response, plan lists and subscription
     * flags are shared with other screens.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val args: BuySubscriptionFragmentArgs by navArgs()
    /**
     * Set in onViewCreated and cleared in onDestroyView unless keepBinding is set. Every use goes
     * through !!, so UI code here must run only while the view exists.
     */
    @JvmField var binding: SubscriptionBinding? = null
    lateinit var navController: NavController
    /**
     * Zero-based index of the highlighted card, for example 2 for the third weekly card.
     */
    @JvmField var selectedPlan: Int? = null
    /**
     * Product details in the same order as subscriptionItems, because buildPlanPairs matches the
     * two lists by index.
     */
    @JvmField var skuDetails: List<ProductDetails>? = null
    @JvmField var subscriptionItems: List<SubscriptionItem> = listOf()
    /**
     * One (label, price text) pair per plan, for example ("3 Months", "₹ 499").
     */
    val plansLiveData = MutableLiveData<List<Pair<String, String>>>()
    /**
     * Read fresh on every access and throws if the response is still null, so setupPlanUi and
     * buildPlanPairs may only run after it has loaded.
     */
    val subscriptionResponse get() = homeViewModel.subscriptionAndNotes!!
    @JvmField var priceAndCurrency: Pair<String, String> = Pair("0", "INR")
    /**
     * Holds the purchase token first and the product id second; onAction later passes the same
     * pair on for verification.
     */
    val purchaseDataLiveData = MutableLiveData<Pair<String, String>>()
    val homeViewModelAlt: HomeViewModel by activityViewModels()
    /**
     * Nullable so that the verification observer can clear it after it takes a result.
     */
    val purchaseResultLiveData = MutableLiveData<Pair<String, String>?>()
    @JvmField var initialized = true
    lateinit var eventLogger: EventLogger
    /**
     * When true, onDestroyView keeps the binding. onResume and onAction both set it back to false.
     */
    @JvmField var keepBinding = false

    // While set, a new purchase result is not sent for verification
    var purchaseInProgress = false
    // The page's purchase results; claimed again whenever the page is the one shown (onResume)
    val billingCallback = object : ActionCallback2 {
        // If onResult has not run yet, the copied value is null, and the verification observer
        // ignores it.
        override fun onAction() {
            eventLogger.logEvent("purchases", true)
            keepBinding = false
            purchaseResultLiveData.value = purchaseDataLiveData.value
        }

        override fun onResult(purchaseData: Pair<String, String>) {
            // Storing the pair triggers the observer that acknowledges or consumes the purchase.
            purchaseDataLiveData.value = purchaseData
        }

        override fun onItemsLoaded(skuList: List<ProductDetails>) {
            skuDetails = skuList
            // Rebuilding the pairs here redraws the cards through the plansLiveData observer.
            plansLiveData.value = buildPlanPairs(subscriptionItems, skuList)
        }
    }
    /**
     * Enlarges a card by the margin on both sides of its size, marks it selected and sets its text
     * colour for the current app.
     */
    fun highlightPlan(plan: PlanCardBinding) {
        val root = plan.root
        val m = resources.getDimensionPixelSize(R.dimen.margin_10dp)
        val lp = root.layoutParams



        // Measure the card so its wrap_content size can be set
        // on the layout with the margin added.
        root.measure(0, 0)
        // A measure spec of 0 means UNSPECIFIED, so the card reports its natural content size. For
        // example, a 200×120 px card with a 20 px margin becomes 220×140.
        val heightNew = root.measuredHeight + m
        root.measure(0, 0)
        val widthNew = root.measuredWidth +m

        // Set these values on the layout params and set them
        lp.height = heightNew
        lp.width = widthNew


        // Set the new value and finish.
        root.layoutParams = lp

        plan.root.isSelected = true


        // The text turns white when app_name equals either of the two listed names, and black
        // otherwise.
        if (resources.getString(R.string.app_name) == "Neetho" || resources.getString(R.string.app_name) == "Anbe") {
            plan.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            plan.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        } else {
            plan.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            plan.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        }
    }

    /**
     * Undoes highlightPlan. It sets the card back to its natural measured size without the margin,
     * clears the selected state and uses black text in every app.
     */
    fun unhighlightPlan(plan: PlanCardBinding) {
        val root = plan.root
        val lp = root.layoutParams
        root.measure(0, 0)
        val measuredHeight = root.measuredHeight
        root.measure(0, 0)
        val measuredWidth = root.measuredWidth

        // Set these values on the layout params and set them
        lp.height = measuredHeight
        lp.width = measuredWidth
        lp.width = measuredWidth

        // Set the new value and finish.
        root.layoutParams = lp
        plan.root.isSelected=false
        plan.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        plan.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding survives only while keepBinding is true. Otherwise it is dropped along
        // with the view.
        if (!keepBinding) {
            binding = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Always reset keepBinding when returning to this fragment
        keepBinding = false
        // A purchase started elsewhere now reports to this page's billingCallback.
        BillingManager.callback = billingCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SubscriptionBinding.bind(view)
        navController = findNavController()

        // The flag observer receives this fragment and is tied to the view lifecycle, so it stops
        // when the view is destroyed.
        homeViewModelAlt.loadingState.observe(viewLifecycleOwner, PlusObserverB(
            PlusSubscriptionFlagObserver(this)
        ))

        // The subscription response is fetched only when the activity's view model has none.
        // Otherwise the plan UI is built at once from the cached copy.
        if(homeViewModel.subscriptionAndNotes==null){
            buyExtraNotesViewModel.getSubscriptionAndNotes().observe(viewLifecycleOwner,PlusSubscriptionThirdObserver(
             PlusSubscriptionResponseHandler(this)))
            }else{
            setupPlanUi()
        }
    }
    /**
     * Passes the flags on in the order plan, secondary, primary, tertiary. Nothing happens when
     * paymentHelper is null.
     */
    fun notifyPlanSelected(plan: Int, primary: Boolean, secondary: Boolean, tertiary: Boolean) {
        homeViewModel.paymentHelper?.onStateChanged( plan, secondary, primary,tertiary)
    }

    /**
     * Sets up the UI with the plans, loading them through the billing manager
     * when the view model has none cached.
     */
    fun setupPlanUi() {
        // Default used until the plan list arrives, after which the observer sets the index of the
        // starred card.
        if (selectedPlan == null) selectedPlan = 1
        binding!!.buySubscription.setOnClickListener(PlusSubscriptionPurchaseListener(this))
        // A user who already has Plus sees the message layout, and all purchase UI is hidden.
        if(homeViewModel.hasPlusSubscription) {
            binding!!.perksScrollView.visibility = View.GONE
            binding!!.messageLayout.visibility = View.VISIBLE
            binding!!.buySubscription.visibility = View.GONE
            binding!!.plansDetailsLayout.visibility = View.GONE
            binding!!.disclaimerText.visibility=View.GONE
        }
        else {
            binding!!.perksScrollView.visibility = View.VISIBLE
            binding!!.disclaimerText.visibility=View.VISIBLE
            binding!!.plansDetailsLayout.visibility = View.VISIBLE
            binding!!.buySubscription.visibility = View.VISIBLE
            binding!!.messageLayout.visibility = View.GONE

        }
        // This overrides the disclaimer visibility set just above. The disclaimer shows only for
        // recurring products and only when the user has no Plus subscription.
        if (subscriptionResponse.show_recurring_google_productids && !homeViewModel.hasPlusSubscription)
            binding!!.disclaimerText.visibility = View.VISIBLE
        else binding!!.disclaimerText.visibility = View.GONE

        // Each emission redraws every card and resets the selection to the starred default. An
        // empty list leaves the cards untouched.
        plansLiveData.observe(viewLifecycleOwner, Observer { plans ->
            if(plans.isNotEmpty()) {
                val showWeekly= subscriptionResponse.show_weekly
                binding!!.layoutWeek.root.visibility = if(showWeekly) View.VISIBLE else View.GONE

                if(showWeekly){
                    // display weekly plans
                    binding!!.layoutWeek.weekplan1.planName.text = plans[0].first
                    binding!!.layoutWeek.weekplan1.planPrice.text = plans[0].second
                    binding!!.layoutWeek.weekplan2.planName.text = plans[1].first
                    binding!!.layoutWeek.weekplan2.planPrice.text = plans[1].second
                    binding!!.layoutWeek.weekplan3.planName.text = plans[2].first
                    binding!!.layoutWeek.weekplan3.planPrice.text = plans[2].second
                    binding!!.layoutWeek.weekplan4.planName.text = plans[3].first
                    binding!!.layoutWeek.weekplan4.planPrice.text = plans[3].second
                    setStarVisible(binding!!.layoutWeek.weekplan3.imagePayStar, true)

                    binding!!.layoutWeek.weekplan1.root.setOnClickListener(PlusPlanClickListener2(this))
                    binding!!.layoutWeek.weekplan2.root.setOnClickListener(PlusSubscriptionWeekClickListener(this))
                    binding!!.layoutWeek.weekplan3.root.setOnClickListener(PlusSubscriptionWeekClickListenerB(this))
                    binding!!.layoutWeek.weekplan4.root.setOnClickListener(PlusSubscriptionClickListener2(this))
                    // Index 2 matches weekplan3, the starred card that is highlighted next.
                    selectedPlan = 2
                    highlightPlan(binding!!.layoutWeek.weekplan3)
                    unhighlightPlan(binding!!.layoutWeek.weekplan1)
                    unhighlightPlan(binding!!.layoutWeek.weekplan2)
                    unhighlightPlan(binding!!.layoutWeek.weekplan4)
                    // Reports the default choice at once, so the payment helper knows it before
                    // the user taps anything.
                    notifyPlanSelected(selectedPlan!!, true, false, false)
                }else{
                    // display the three non-weekly plans
                    binding!!.layoutWeek.root.visibility = View.GONE
                    binding!!.nonWeeklyLayout.root.visibility = View.VISIBLE

                    // The non-weekly layout reads indices 0 to 2, for three plans.
                    binding!!.nonWeeklyLayout.plan1.planName.text = plans[0].first
                    binding!!.nonWeeklyLayout.plan1.planPrice.text = plans[0].second
                    binding!!.nonWeeklyLayout.plan2.planName.text = plans[1].first
                    binding!!.nonWeeklyLayout.plan2.planPrice.text = plans[1].second
                    binding!!.nonWeeklyLayout.plan3.planName.text = plans[2].first
                    binding!!.nonWeeklyLayout.plan3.planPrice.text = plans[2].second
                    setStarVisible(binding!!.nonWeeklyLayout.plan2.imagePayStar, true)

                    binding!!.nonWeeklyLayout.plan1.root.setOnClickListener(PlusPlanClickListener(this))
                    binding!!.nonWeeklyLayout.plan2.root.setOnClickListener(PlusSubscriptionClickListener3(this))
                    binding!!.nonWeeklyLayout.plan3.root.setOnClickListener(PlusSubscriptionClickListener(this))

                    // Index 1 matches plan2, the starred card in this layout.
                    selectedPlan = 1
                    highlightPlan(binding!!.nonWeeklyLayout.plan2)
                    unhighlightPlan(binding!!.nonWeeklyLayout.plan1)
                    unhighlightPlan(binding!!.nonWeeklyLayout.plan3)
                    notifyPlanSelected(selectedPlan!!, true, false, false)

                }

                homeViewModel.subscriptionAndNotes?.let {
                    val perksRv= binding!!.perksView.perksRv
                    perksRv.layoutManager = LinearLayoutManager(perksRv.context)
                    // The perks list is rebuilt from the response text together with the user's
                    // premium and select flags.
                    perksRv.adapter = PerksAdapter(
                        it.constant_text.complete_text.text,
                        false,
                        false,
                        true,
                        homeViewModel.hasPremiumSubscription,
                        homeViewModel.hasSelectSubscription
                    )
                }

                // The Plus title is black and the other tier titles are grey, marking Plus as the
                // tier shown.
                binding!!.title.setTextColor(resources.getColor(R.color.black))
                binding!!.divider.setBackgroundColor(resources.getColor(R.color.invites_shimmer_color))
                binding!!.premiumTitle.setTextColor(resources.getColor(R.color.perks_title_grey_plus))
                binding!!.plusTitle.setTextColor(resources.getColor(R.color.black))
                binding!!.selectTitle.setTextColor(resources.getColor(R.color.perks_title_grey_plus))


            }
        })



        // Acknowledge or consume the Google Play purchase
        purchaseDataLiveData.observe(viewLifecycleOwner, Observer { purchaseData ->
            if (subscriptionResponse.show_recurring_google_productids) {
                // Recurring subscriptions are acknowledged. One-time products are consumed, which
                // lets the same product be bought again.
                BillingManager.acknowledgePurchase(purchaseData.first)
            } else {
                BillingManager.consumePurchase(purchaseData.first)
            }
        })

        // Send the purchase token to the server for verification
        purchaseResultLiveData.observe(viewLifecycleOwner, Observer { result ->
            result?.let { purchase ->
                if (!purchaseInProgress) {
                    // Clear the pending result before verifying it
                    purchaseResultLiveData.value = null
                    // The first value of the pair is sent as the token and the second as the
                    // product id.
                    val data = hashMapOf("purchase_token" to purchase.first, "product_id" to purchase.second)
                    buyExtraNotesViewModel.verifyGooglePayment(data)
                        .observe(viewLifecycleOwner, PlusSubscriptionObserver(PlusSubscriptionResponseHandler2(this)))
                }
            }
        })

        // Confirm the payment once a non-empty order id arrives
        homeViewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                // The non-empty errorMessage value is sent as the order id for payment
                // confirmation.
                observeOrderCreation(this,hashMapOf("order_id" to errorMessage))
            }
        })

        // The cache is used only when both lists are non-empty; otherwise plans and prices are
        // reloaded through BillingManager. The home preload keeps the plus plans under premiumItems
        // (HomePremiumPlansCallback) and their products under selectList (PlusSkuCallback).
        if (homeViewModel.premiumItems.isNotEmpty() && homeViewModel.selectList.isNotEmpty()) {
            // plans are already cached in the view model
            skuDetails = homeViewModel.selectList
            // Both lists come from the home preload in matching order, so they can be paired by
            // index right away.
            subscriptionItems = homeViewModel.premiumItems
            plansLiveData.value = buildPlanPairs(subscriptionItems, skuDetails)
        } else {
            // plans are to be loaded
            subscriptionItems = when {
                // Indian users
                subscriptionResponse.is_indian -> if (subscriptionResponse.show_weekly) {
                    // Example: an Indian user without weekly plans gets
                    // plus_plans.cashfree_plans_v1. The is_indian check comes first, so it wins
                    // over the recurring flag.
                    subscriptionResponse.plus_plans_weekly.cashfree_plans_v1
                } else {
                    subscriptionResponse.plus_plans.cashfree_plans_v1
                }
                // international users with recurring plans
                subscriptionResponse.show_recurring_google_productids -> {
                    if (subscriptionResponse.show_weekly) {
                        subscriptionResponse.plus_plans_weekly.googleplay_recurring_plans
                    } else subscriptionResponse.plus_plans.googleplay_recurring_plans
                    }
                else -> {
                    if (subscriptionResponse.show_weekly) {
                        subscriptionResponse.plus_plans_weekly.non_recurring_plans
                    } else subscriptionResponse.plus_plans.non_recurring_plans
                }
            }
            // Prices arrive later through billingCallback.onItemsLoaded. Until then the cards stay
            // empty, because no plan list has been emitted yet.
            BillingManager.initialize(
                requireContext(),
                homeViewModel.userId,
                subscriptionItems.map { it.product_id },
                subscriptionResponse.show_recurring_google_productids,
                false,
                false,
                billingCallback
            )
        }
    }

    /**
     * Builds one (label, price) pair per plan, reading the store price at the same index in skus.
     * The rupee amount from the plan is used when skus is null or the user is Indian.
     */
    fun buildPlanPairs(items: List<SubscriptionItem>, skus: List<ProductDetails>?): List<Pair<String, String>> {
        return items.mapIndexed { i, item ->
            val price = if (skus != null && !subscriptionResponse.is_indian) {
                try {
                    // A recurring plan uses the formatted price of the first pricing phase of its
                    // first offer. A one-time product shows the currency symbol and
                    // priceAmountMicros divided by one million, so 99000000 micros becomes 99.
                    if (subscriptionResponse.show_recurring_google_productids) {
                        skus[i].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                    } else {
                        "${Currency.getInstance(skus[i].oneTimePurchaseOfferDetails?.priceCurrencyCode).symbol} ${skus[i].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)}"
                    }
                } catch (e: Exception) {
                    // Any exception falls back to the plan's amount without a symbol, for example
                    // an index past the end of skus or a null currency code.
                    e.printStackTrace()
                    item.amount.toString()
                }
            } else "\u20b9 ${item.amount}"
            // Example: period 1 with "week" in the product id gives "1  Week", and period 3 gives
            // "3 Months".
            val name = if (item.period == 1) {
                val nameP = if (item.product_id.contains("week")) "Week" else "Month"
                "${item.period}  $nameP" } else "${item.period} Months"
            Pair(name, price)
        }
    }

    fun setStarVisible(view: ImageView,visible: Boolean) {
        // Hidden stars use GONE, so they take up no layout space.
        if(visible)view.visibility = View.VISIBLE else view.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_FLAG = 0
        // Confirm the payment for an order
        fun observeOrderCreation(context: PlusSubscriptionFragment,
                                 data: HashMap<String, String>
        )
        {
            // The observer is bound to the fragment's view lifecycle, so this must be called while
            // the view exists.
            val observer = PlusSubscriptionObserver2(PlusSubscriptionStateHandler(context))
            context.buyExtraNotesViewModel.confirmPayment(data).observe(context.viewLifecycleOwner, observer)
        }

        /**
         * Logs the purchase and then reloads the user's own info, for example to update the
         * subscription state after a purchase.
         */
        fun onPurchaseCompleted(context: PlusSubscriptionFragment) {
            // Log the purchase event
            try {
                context.eventLogger.logEvent("purchases", true)
                // priceAndCurrency defaults to ("0", "INR"). A non-numeric amount or an unknown
                // currency code throws here and is only logged. loadOwnInfo below still runs.
                val priceAmount = BigDecimal(context.priceAndCurrency.first)
                val currency = Currency.getInstance(context.priceAndCurrency.second)
                // Nothing is logged here when facebookLogger is null.
                context.eventLogger.facebookLogger?.logPurchase(
                    priceAmount,
                    currency
                )
            } catch (e: Exception) {
                Log.e("logPurchaseEvent", e.toString())
            }
            // This runs even when the logging above failed, because its exception is caught before
            // this point.
            val observer = PlusFragmentObserverB(PlusSubscriptionOwnInfoHandler(context))
            context.homeFragmentViewModel.loadOwnInfo().observe(context.viewLifecycleOwner, observer)

        }
    }
}
