/*
 * Shows the subscription plan picker, prices its plans through BillingManager, and carries a store
 * purchase through to server verification. When the view is created, the subscription data is
 * fetched if the activity-scoped HomeViewModel lacks it. observeViewModel then wires the UI,
 * chooses a plan list, and either reuses cached product details or starts BillingManager with
 * billingCallback. That callback feeds three LiveData fields in turn: product details become plan
 * cards, a purchase result is acknowledged or consumed, and the verification pair is sent to the
 * server, whose success reloads the user's info and leaves the page. handleResponse handles every
 * server call, toggling the progress bar and showing an error popup only while firstVisit is set.
 */
package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ActionCallback2
import app.billing.BillingManager
import app.billing.EventLogger
import app.ui.binding.OkayPlansBinding
import app.ui.binding.PerksBinding
import app.ui.binding.PlanSelectorBinding
import app.ui.binding.PlanSummaryBinding
import app.ui.binding.WeekPlansBinding
import app.chat.adapter.PerksAdapter
import app.ui.subscriptions.callbacks.BuySubscriptionFragmentArgs
import app.ui.subscriptions.callbacks.SelectInjectableFragment
import app.ui.subscriptions.callbacks.SelectPurchaseClickListener
import app.ui.subscriptions.callbacks.SelectSubscriptionClickListener
import app.ui.subscriptions.callbacks.SelectSubscriptionClickListener2
import app.ui.subscriptions.callbacks.SelectSubscriptionClickListener3
import app.ui.subscriptions.callbacks.SelectPlanClickListener
import app.ui.subscriptions.callbacks.SelectPlanClickListener2
import app.ui.subscriptions.callbacks.SelectWeekPlanClickListener
import app.ui.subscriptions.callbacks.SelectSubscriptionPlanClickListener
import app.billing.showOfflinePopup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Button
import androidx.core.widget.NestedScrollView
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

class SelectSubscriptionFragment : SelectInjectableFragment(R.layout.fragment_select_subscription) {

    @Inject
    lateinit var eventLogger: EventLogger
    /**
     * Rebuilt in onViewCreated; every binding!! below assumes the view exists, while
     * isLoadingCallBack tolerates null.
     */
    @JvmField var binding: OkayPlansBinding? = null

    /* ---------- Args / ViewModels / Flags ---------- */
    private val navArgs by navArgs<BuySubscriptionFragmentArgs>()
    /**
     * Fragment-scoped; runs the subscription fetch and both payment calls (confirmPayment and
     * verifyGooglePayment).
     */
    val buyExtraNotesViewModel: BuyExtraNotesViewModel by viewModels()
    lateinit var navController: NavController
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Activity-scoped, so the loaded subscription data, cached plan lists and user info outlive
     * this fragment and can be shared with other fragments of the activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Cleared in onResume and onAction; while true, onDestroyView keeps the binding.
     */
    @JvmField var purchasePending = false
    /**
     * buildPlanOptions reads this by the index of subscriptionPlans, so the two lists are matched
     * by position.
     */
    @JvmField var skuDetailsList: List<ProductDetails>? = null
    /**
     * Set before BillingManager.initialize, so onItemsLoaded prices the same plans whose ids were
     * requested.
     */
    @JvmField var subscriptionPlans: List<SubscriptionItem> = emptyList()
    /**
     * Purchase token (first) and product id (second) from onResult; its observer acknowledges or
     * consumes the purchase.
     */
    private val purchaseResult = MutableLiveData<Pair<String, String>>()
    /**
     * Copied from purchaseResult in onAction and reset to null by its observer, so each value
     * triggers one verification request.
     */
    val purchaseVerification = MutableLiveData<Pair<String, String>>()
    /**
     * Duration label and price text, one pair per plan; an empty list is ignored by the observer.
     */
    private val planPricesLiveData = MutableLiveData<List<Pair<String, String>>>()
    // The page's purchase results; claimed again whenever the page is the one shown (onResume)
    val billingCallback = object : ActionCallback2 {
        // If onResult has not run, the copied value is null and the verification observer returns
        // early.
        override fun onAction() {
            eventLogger.logEvent("purchases", true)
            purchasePending = false
            purchaseVerification.value = purchaseResult.value
        }
        // Publishing here triggers the acknowledge-or-consume observer set up by observeViewModel.
        override fun onResult(data: Pair<String, String>) { purchaseResult.value = data }
        // Keeps the details for later pricing and publishes the built options, which redraws the
        // plan cards.
        override fun onItemsLoaded(skuDetails: List<ProductDetails>) {
            skuDetailsList = skuDetails
            planPricesLiveData.value = buildPlanOptions(subscriptionPlans, skuDetails)
        }
    }
    /**
     * Amount string and currency code read by onPurchaseSuccess; a malformed value throws there
     * and is caught, only skipping the purchase log.
     */
    @JvmField var selectedPrice: Pair<String, String> = "0" to "INR"
    /**
     * Mirrors homeViewModel.loadingState; handleResponse shows error popups only while it is true.
     */
    @JvmField var firstVisit = true
    /**
     * Zero-based position of the chosen card: the weekly layout defaults to 2 (third card), the
     * three-card layout to 1 (second card).
     */
    @JvmField var selectedPlanIndex: Int? = null

    /* ---------- Simple delegation helpers ---------- */
    val subscriptionResponse get() = homeViewModel.subscriptionAndNotes!!

    override fun onDestroyView() {
        super.onDestroyView()
        // With a purchase pending the binding is kept; otherwise it is dropped with the view,
        // after which any binding!! access throws.
        if (!purchasePending) binding = null
    }

    override fun onResume() {
        super.onResume()
        // Returning to the page clears the pending flag, so the next onDestroyView releases the
        // binding.
        purchasePending = false
        BillingManager.callback = billingCallback
    }

    /* ---------- Lifecycle ---------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind UI
        binding = okayPlansBinding(
            root = view as ConstraintLayout,
            buttonLayout = view.findRequiredView(R.id.button_layout),
            buySubscription = view.findRequiredView(R.id.buy_subscription),
            disclaimerText = view.findRequiredView(R.id.disclaimer_text),
            divider = view.findRequiredView(R.id.divider),
            giftImage = view.findRequiredView(R.id.gift_image),
            layoutWeek = view.findRequiredView<View>(R.id.layoutWeek).let { weekRoot ->
                weekPlansBinding(
                    root = weekRoot as ConstraintLayout,
                    layouttwo = weekRoot.findRequiredView(R.id.layouttwo),
                    weekplan1 = PlanSummaryBinding.bind(weekRoot.findRequiredView(R.id.weekplan1)),
                    weekplan2 = PlanSummaryBinding.bind(weekRoot.findRequiredView(R.id.weekplan2)),
                    weekplan3 = PlanSummaryBinding.bind(weekRoot.findRequiredView(R.id.weekplan3)),
                    weekplan4 = PlanSummaryBinding.bind(weekRoot.findRequiredView(R.id.weekplan4))
                )
            },
            messageLayout = view.findRequiredView(R.id.message_layout),
            nonWeeklyHorizontalScroll = view.findRequiredView(R.id.nonWeeklyHorizontalScroll),
            nonWeeklyLayout = view.findRequiredView<View>(R.id.nonWeeklyLayout).let { plansRoot ->
                planSelectorBinding(
                    root = plansRoot as ConstraintLayout,
                    layouttwo = plansRoot.findRequiredView(R.id.layouttwo),
                    plan1 = PlanSummaryBinding.bind(plansRoot.findRequiredView(R.id.plan1)),
                    plan2 = PlanSummaryBinding.bind(plansRoot.findRequiredView(R.id.plan2)),
                    plan3 = PlanSummaryBinding.bind(plansRoot.findRequiredView(R.id.plan3))
                )
            },
            okayButton = view.findRequiredView(R.id.okay_button),
            perksScrollView = view.findRequiredView(R.id.perks_scroll_view),
            perksView = PerksBinding.bind(view.findRequiredView(R.id.perks_view)),
            plansDetailsLayout = view.findRequiredView(R.id.plans_details_layout),
            plusLayout = view.findRequiredView(R.id.plus_layout),
            plusTitle = view.findRequiredView(R.id.plus_title),
            premiumLayout = view.findRequiredView(R.id.premium_layout),
            premiumTitle = view.findRequiredView(R.id.premium_title),
            progressBar = view.findRequiredView(R.id.progress_bar),
            scrollView = view.findRequiredView(R.id.scrollView),
            selectLayout = view.findRequiredView(R.id.select_layout),
            selectTitle = view.findRequiredView(R.id.select_title),
            title = view.findRequiredView(R.id.title),
            titleLayout = view.findRequiredView(R.id.title_layout),
            weeklyHorizontalScroll = view.findRequiredView(R.id.weeklyHorizontalScroll)
        )

        // Stored for navigateBack and onPurchaseSuccess, which both navigate up.
        navController = findNavController()

        // Initial loading
        homeViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            firstVisit = isLoading
        }


        // Load subscription if missing
        if (homeViewModel.subscriptionAndNotes == null) {
            // Fetch path: Loading and Error go to the progress bar and errorData, and Success
            // caches the data in homeViewModel before wiring the page.
            buyExtraNotesViewModel.getSubscriptionAndNotes().observe(viewLifecycleOwner, this::handleSubscriptionState)
        } else {
            // Data cached from an earlier visit, so the page is wired at once without a fetch.
            observeViewModel()
        }
    }

    // Looks up a child view and fails with the resource name when it is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /* ---------- Public helpers ---------- */
    fun dispatchPlanEvent(planIndex: Int, val1: Boolean, val2: Boolean, val3: Boolean) {
        // No-op when paymentHelper is null; the index and three flags pass through unchanged.
        homeViewModel.paymentHelper?.onStateChanged(planIndex, val1, val2, val3)
    }

    /**
     * Success runs the same completion as a verified store purchase.
     */
    fun createOrder(body: HashMap<String, String>) {
        buyExtraNotesViewModel.confirmPayment(body).observe(viewLifecycleOwner) { response ->
            handleResponse(response) { _: ResponseData? -> onPurchaseSuccess() }
        }
    }

    fun onPurchaseSuccess() {
        try {
            // Logged before parsing, so the event is recorded even if the amount or currency below
            // throws.
            eventLogger.logEvent("purchases", true)
            // "0" gives a zero amount; text that is not a decimal number throws
            // NumberFormatException, caught below.
            val amount = BigDecimal(selectedPrice.first)
            // Throws for a code that is not a valid ISO 4217 code; the catch only logs, so the
            // reload below still runs.
            val currency = Currency.getInstance(selectedPrice.second)
            eventLogger.facebookLogger?.logPurchase(amount, currency)
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        // Reloads the user's info so the new subscription state reaches the shared view model
        // before the page closes.
        homeFragmentViewModel.loadOwnInfo().observe(viewLifecycleOwner) { response ->
            handleResponse(response) { info: ResponseData? -> homeViewModel.updateOwnInfo(info as OwnInfo?); navController.navigateUp() }
        }
    }

    /**
     * Requires homeViewModel.subscriptionAndNotes to be set, because subscriptionResponse asserts
     * non-null; both callers ensure that.
     */
    fun observeViewModel() {
        // Default plan selection = 1
        if (selectedPlanIndex == null) selectedPlanIndex = 1
        // The okay button is the subscribers' way out, shown in place of the purchase button.
        binding!!.okayButton.setOnClickListener { navigateBack() }

        // Button visibility for non-subscribers
        if (!homeViewModel.hasSelectSubscription) {
            // Non-subscribers see plan details and the purchase button; subscribers see the
            // message and okay button. The disclaimer set here is overridden just below.
            binding!!.plansDetailsLayout.isVisible = true
            binding!!.plusTitle.isVisible = true
            binding!!.premiumTitle.isVisible = true
            binding!!.buySubscription.isVisible = true
            binding!!.disclaimerText.isVisible = true
            binding!!.okayButton.isVisible = false
            binding!!.messageLayout.isVisible = false
        } else {
            binding!!.plansDetailsLayout.isVisible = false
            binding!!.plusTitle.isVisible = false
            binding!!.premiumTitle.isVisible = false
            binding!!.okayButton.isVisible = true
            binding!!.messageLayout.isVisible = true
            binding!!.buySubscription.isVisible = false
            binding!!.disclaimerText.isVisible = false
        }


        // Listener for purchase button
        binding!!.buySubscription.setOnClickListener(SelectPurchaseClickListener(this))

        // Disclaimer visibility
        if (subscriptionResponse.show_recurring_google_productids && !homeViewModel.hasSelectSubscription) {
            // Shown only for recurring plans the user has not already bought.
            binding!!.disclaimerText.isVisible = true
        } else {
            binding!!.disclaimerText.isVisible = false
        }

        // Plans UI
        planPricesLiveData.observe(viewLifecycleOwner) { planOptions ->
            if (planOptions.isEmpty()) return@observe
            // Chooses between the four-card weekly layout and the three-card layout.
            val isWeekly = subscriptionResponse.show_weekly
            binding!!.layoutWeek.root.isVisible = isWeekly
            // Every emission rebuilds the cards and resets the default selection, so a late price
            // update overwrites any earlier selection.
            if (isWeekly) {
                // Destructuring needs at least four entries; a shorter list throws
                // IndexOutOfBoundsException.
                val (week1, week2, week3, week4) = planOptions
                binding!!.layoutWeek.weekPlan1.planName.text = week1.first
                binding!!.layoutWeek.weekPlan1.planPrice.text = week1.second
                binding!!.layoutWeek.weekPlan2.planName.text = week2.first
                binding!!.layoutWeek.weekPlan2.planPrice.text = week2.second
                binding!!.layoutWeek.weekPlan3.planName.text = week3.first
                binding!!.layoutWeek.weekPlan3.planPrice.text = week3.second
                binding!!.layoutWeek.weekPlan4.planName.text = week4.first
                binding!!.layoutWeek.weekPlan4.planPrice.text = week4.second

                setStarVisibility(binding!!.layoutWeek.weekPlan3.imagePayStar, true)

                // Each card gets its own listener class, constructed with this fragment.
                binding!!.layoutWeek.weekPlan1.root.setOnClickListener(SelectSubscriptionClickListener2(this))
                binding!!.layoutWeek.weekPlan2.root.setOnClickListener(SelectPlanClickListener2(this))
                binding!!.layoutWeek.weekPlan3.root.setOnClickListener(SelectSubscriptionClickListener3(this))
                binding!!.layoutWeek.weekPlan4.root.setOnClickListener(SelectWeekPlanClickListener(this))

                // Index 2 is the third card, the one highlighted next.
                selectedPlanIndex = 2
                highlightPlan(binding!!.layoutWeek.weekPlan3)
                resetPlanStyle(binding!!.layoutWeek.weekPlan1); resetPlanStyle(binding!!.layoutWeek.weekPlan2); resetPlanStyle(binding!!.layoutWeek.weekPlan4)
                // The default is reported with the same flags as a tap on a card.
                dispatchPlanEvent(selectedPlanIndex!!, false, false, true)
            } else {
                binding!!.layoutWeek.root.isVisible = false
                binding!!.nonWeeklyLayout.root.isVisible = true
                // Needs at least three entries; any extra entries are ignored.
                val (p1, p2, p3) = planOptions
                binding!!.nonWeeklyLayout.planOne.planName.text = p1.first
                binding!!.nonWeeklyLayout.planOne.planPrice.text = p1.second
                binding!!.nonWeeklyLayout.planTwo.planName.text = p2.first
                binding!!.nonWeeklyLayout.planTwo.planPrice.text = p2.second
                binding!!.nonWeeklyLayout.planThree.planName.text = p3.first
                binding!!.nonWeeklyLayout.planThree.planPrice.text = p3.second

                setStarVisibility(binding!!.nonWeeklyLayout.planThree.imagePayStar, true)
                binding!!.nonWeeklyLayout.planOne.root.setOnClickListener(SelectPlanClickListener(this))
                binding!!.nonWeeklyLayout.planTwo.root.setOnClickListener(SelectSubscriptionPlanClickListener(this))
                binding!!.nonWeeklyLayout.planThree.root.setOnClickListener(SelectSubscriptionClickListener(this))

                // Index 1 is the middle card, highlighted by default.
                selectedPlanIndex = 1
                highlightPlan(binding!!.nonWeeklyLayout.planTwo)
                resetPlanStyle(binding!!.nonWeeklyLayout.planOne); resetPlanStyle(binding!!.nonWeeklyLayout.planThree)
                dispatchPlanEvent(selectedPlanIndex!!, false, false, true)
            }

            // Perks
            homeViewModel.subscriptionAndNotes?.let { resp ->
                binding!!.perksView.perksRv.apply {
                    layoutManager = LinearLayoutManager(context)
                    // Perk text comes from the loaded response; the current subscription flags are
                    // passed along to the adapter.
                    adapter = PerksAdapter(resp.constant_text.complete_text.text, false, true, false, homeViewModel.hasPremiumSubscription, homeViewModel.hasSelectSubscription)
                }
            }
            // Colors
            binding!!.title.setTextColor(resources.getColor(R.color.white))
            binding!!.divider.setBackgroundColor(resources.getColor(R.color.c_eight))
            binding!!.premiumTitle.setTextColor(resources.getColor(R.color.perks_title_grey))
            binding!!.plusTitle.setTextColor(resources.getColor(R.color.perks_title_grey))
            binding!!.selectTitle.setTextColor(resources.getColor(R.color.white))
        }

        // Purchase result
        purchaseResult.observe(viewLifecycleOwner) { data ->
            if (subscriptionResponse.show_recurring_google_productids) BillingManager.acknowledgePurchase(data.first)
            else BillingManager.consumePurchase(data.first)
        }

        // Verification
        purchaseVerification.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Cleared before the request so a value re-delivered to a new observer does not verify
            // the same purchase twice; the resulting null emission returns early.
            purchaseVerification.value = null
            // Keys are the server's field names: the token from first, the product id from second.
            val body = hashMapOf("purchase_token" to data.first, "product_id" to data.second)
            buyExtraNotesViewModel.verifyGooglePayment(body).observe(viewLifecycleOwner) { response ->
                handleResponse(response) { _: ResponseData? -> onPurchaseSuccess() }
            }
        }

        // Create the order once an order id arrives
        homeViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrEmpty()) createOrder(hashMapOf("order_id" to msg))
        }

        // Reuse plans and product details already held by the view model
        if (homeViewModel.subscriptionItems.isNotEmpty() && homeViewModel.reportList.isNotEmpty()) {
            // Both cached lists must be non-empty; then no billing connection is started and
            // prices come from the cached details.
            skuDetailsList = homeViewModel.reportList
            subscriptionPlans = homeViewModel.subscriptionItems
            planPricesLiveData.value = buildPlanOptions(homeViewModel.subscriptionItems, homeViewModel.reportList)
        } else {
            // Precedence: is_indian first, then recurring store plans, then one-time store plans;
            // show_weekly only picks the weekly or regular set. For example, is_indian false,
            // recurring true and weekly false gives select_plans.googleplay_recurring_plans.
            val plansList: List<SubscriptionItem> = when {
                subscriptionResponse.is_indian -> if (subscriptionResponse.show_weekly) subscriptionResponse.select_plans_weekly.cashfree_plans
                else subscriptionResponse.select_plans.cashfree_plans
                subscriptionResponse.show_recurring_google_productids ->
                    if (subscriptionResponse.show_weekly) subscriptionResponse.select_plans_weekly.googleplay_recurring_plans
                    else subscriptionResponse.select_plans.googleplay_recurring_plans
                subscriptionResponse.show_weekly -> subscriptionResponse.select_plans_weekly.non_recurring_plans
                else -> subscriptionResponse.select_plans.non_recurring_plans
            }
            subscriptionPlans = plansList
            // Ids keep the plan order, which buildPlanOptions relies on when it pairs details by
            // index.
            val productIds = plansList.map { it.product_id }
            // Results arrive through billingCallback; the recurring flag is passed with two fixed
            // false flags.
            BillingManager.initialize(
                requireContext(), homeViewModel.userId, productIds,
                subscriptionResponse.show_recurring_google_productids, false, false,
                billingCallback)
        }
    }

    /* ---------- Selection helpers ---------- */
    fun highlightPlan(planBinding: PlanSummaryBinding) {
        // Grows the card by margin_10dp pixels in both dimensions over its measured size and marks
        // it selected.
        val root = planBinding.root
        val padding = resources.getDimensionPixelSize(R.dimen.margin_10dp)
        val lp = root.layoutParams
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is what the card asks for
        // without constraints.
        root.measure(0, 0); val height = root.measuredHeight + padding
        root.measure(0, 0); val width = root.measuredWidth + padding
        lp.height = height; lp.width = width; root.layoutParams = lp
        planBinding.root.isSelected = true
        // Selected text is white for two app names and black otherwise; resetPlanStyle always uses
        // black.
        val textColor = if (resources.getString(R.string.app_name) == "Neetho" || resources.getString(R.string.app_name) == "Anbe")
            R.color.white else R.color.black
        planBinding.planName.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        planBinding.planPrice.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
    }

    /**
     * Restores the measured size without padding and clears the selection; callers pair it with
     * highlightPlan so that one card stands out.
     */
    fun resetPlanStyle(planBinding: PlanSummaryBinding) {
        val root = planBinding.root
        val lp = root.layoutParams
        root.measure(0, 0); val height = root.measuredHeight
        root.measure(0, 0); val width = root.measuredWidth
        lp.height = height; lp.width = width; root.layoutParams = lp
        planBinding.root.isSelected = false
        planBinding.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        planBinding.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    /* ---------- Plan helpers ---------- */
    fun setStarVisibility(view: ImageView, visible: Boolean) { view.isVisible = visible }
    /**
     * Builds one (duration, price) pair per plan, reading skuList at the plan's own index.
     */
    private fun buildPlanOptions(items: List<SubscriptionItem>, skuList: List<ProductDetails>?): List<Pair<String, String>> =
        items.indices.map { index ->
            val price = if (skuList != null && !subscriptionResponse.is_indian) {
                try {
                    // Recurring: the formatted price of the first pricing phase of the first
                    // offer.
                    if (subscriptionResponse.show_recurring_google_productids) skuList[index].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                    else "${Currency.getInstance(skuList[index].oneTimePurchaseOfferDetails?.priceCurrencyCode).symbol} ${skuList[index].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)}"
                } catch (ex: Exception) { ex.printStackTrace(); items[index].amount.toString() }
            } else "\u20b9 ${items[index].amount}"
            // A period of 1 is labeled Week when product_id contains "week" and Month otherwise;
            // other periods are months, e.g. 6 gives "6 Months".
            val duration = if (items[index].period == 1) {
                val frequency = if (items[index].product_id.contains("week")) "Week" else "Month"
                "${items[index].period}  $frequency"
            } else "${items[index].period} Months"
            // The duration is the first element and is shown as the plan name; the price is
            // second.
            duration to price
        }

    /**
     * Loading shows the progress bar; Error hides it, sets hasError and posts the message to
     * errorData; Success caches the response and wires the page.
     */
    private fun handleSubscriptionState(state: ApiResponse<SubscriptionAndNotesResponse?>) {
        when (state) {
            is ApiResponse.Error -> {
                isLoadingCallBack(false)
                hasError = true
                homeViewModel.errorData.value = state.errorResponse.message.toString()
            }
            is ApiResponse.Success -> { homeViewModel.subscriptionAndNotes = state.data; observeViewModel() }
            is ApiResponse.Loading -> isLoadingCallBack(true)
        }
    }

    // Set when loading the plans failed
    var hasError = false

    // Shows or hides the progress bar
    fun isLoadingCallBack(isLoading: Boolean) {
        // The safe call makes a call after the binding is dropped do nothing.
        binding?.progressBar?.isVisible = isLoading
    }

    fun navigateBack() {
        // Also used by the okay button; pops this page off the back stack.
        navController.navigateUp()
    }

    /**
     * Progress while loading; the success payload goes to onSuccess; errors show their popup while
     * firstVisit (loadingState) is set.
     */
    fun handleResponse(response: ApiResponse<*>, onSuccess: (ResponseData?) -> Unit) {
        // Accepts any ApiResponse, and the success payload reaches the lambda untyped as
        // ResponseData.
        when (response) {
            is ApiResponse.Loading -> isLoadingCallBack(true)
            is ApiResponse.Success -> {
                isLoadingCallBack(false)
                onSuccess(response.data)
            }
            is ApiResponse.Error -> {
                isLoadingCallBack(false)
                // While loadingState is false, an error only hides the progress bar and the user
                // sees no message.
                if (firstVisit) {
                    val message = response.errorResponse.message
                    // A backend error with a non-empty message shows that message; all other
                    // errors show the generic string.
                    showOfflinePopup(
                        requireContext(), binding!!.root,
                        if (response.errorResponse.is_backend_error && !message.isNullOrEmpty()) message
                        else resources.getString(R.string.error_message)
                    )
                }
            }
        }
    }
}

// The payload of a successful response
typealias ResponseData = Any

// Bindings built view by view, with the names of their views
private fun okayPlansBinding(
    root: ConstraintLayout, buttonLayout: ConstraintLayout, buySubscription: Button, disclaimerText: TextView,
    divider: View, giftImage: ImageView, layoutWeek: WeekPlansBinding, messageLayout: ConstraintLayout,
    nonWeeklyHorizontalScroll: HorizontalScrollView, nonWeeklyLayout: PlanSelectorBinding, okayButton: Button,
    perksScrollView: ConstraintLayout, perksView: PerksBinding, plansDetailsLayout: LinearLayout,
    plusLayout: LinearLayout, plusTitle: TextView, premiumLayout: LinearLayout, premiumTitle: TextView,
    progressBar: ProgressBar, scrollView: NestedScrollView, selectLayout: LinearLayout, selectTitle: TextView,
    title: TextView, titleLayout: LinearLayout, weeklyHorizontalScroll: HorizontalScrollView
) = OkayPlansBinding(
    root, buttonLayout, buySubscription, disclaimerText, divider, giftImage, layoutWeek, messageLayout,
    nonWeeklyHorizontalScroll, nonWeeklyLayout, okayButton, perksScrollView, perksView, plansDetailsLayout,
    plusLayout, plusTitle, premiumLayout, premiumTitle, progressBar, scrollView, selectLayout, selectTitle,
    title, titleLayout, weeklyHorizontalScroll
)

/**
 * Arguments pass by position, so their order must match the WeekPlansBinding constructor.
 */
private fun weekPlansBinding(
    root: ConstraintLayout, layouttwo: LinearLayout, weekplan1: PlanSummaryBinding, weekplan2: PlanSummaryBinding,
    weekplan3: PlanSummaryBinding, weekplan4: PlanSummaryBinding
) = WeekPlansBinding(root, layouttwo, weekplan1, weekplan2, weekplan3, weekplan4)

/**
 * Arguments pass by position, so their order must match the PlanSelectorBinding constructor.
 */
private fun planSelectorBinding(
    root: ConstraintLayout, layouttwo: LinearLayout, plan1: PlanSummaryBinding, plan2: PlanSummaryBinding,
    plan3: PlanSummaryBinding
) = PlanSelectorBinding(root, layouttwo, plan1, plan2, plan3)
