/*
 * Shows the premium subscription plans, lets the user pick one, and carries a store purchase
 * through acknowledgement, server verification and a refresh of the user's paid state.
 * onViewCreated makes sure the shared subscription-and-notes response is cached on the
 * activity-scoped HomeViewModel before observeViewModel runs, because every read through
 * subscriptionAndNotesResponse assumes it is set. observeViewModel chooses the plan list, starts
 * BillingManager with billingCallback, and draws the (title, price) labels that
 * buildPlanPriceLabels builds by pairing plans with product details. Purchase results flow from
 * billingCallback into purchaseDataLiveData, which acknowledges or consumes, and into
 * pendingPurchaseLiveData, which verifies with the server. A verified purchase ends in
 * logPurchaseEvent, which reloads own info and redraws the page.
 */
package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.brirafen.app.data.model.ApiResponse
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import app.billing.ActionCallback2
import app.billing.BillingManager
import app.billing.EventLogger
import app.ui.binding.PlanItemBinding
import app.ui.binding.PlansDetailBinding
import app.chat.adapter.PerksAdapter
import app.ui.subscriptions.callbacks.BuySubscriptionFragmentArgs
import app.ui.subscriptions.callbacks.PremiumInjectableFragment
import app.ui.subscriptions.callbacks.PremiumPlanClickListener
import app.ui.subscriptions.callbacks.PremiumPlanClickListener2
import app.ui.subscriptions.callbacks.PremiumPlanClickListener3
import app.ui.subscriptions.callbacks.PremiumPlanClickListener4
import app.ui.subscriptions.callbacks.PremiumWeekClickListener
import app.ui.subscriptions.callbacks.PremiumWeekPlanClickListener
import app.ui.subscriptions.callbacks.PremiumWeekPlanClickListener2
import app.ui.subscriptions.callbacks.PremiumWeekPlanClickListener3
import com.neetho.app.R
import java.util.Currency
import javax.inject.Inject

class PremiumSubscriptionFragment : PremiumInjectableFragment(R.layout.fragment_premium_subscription) {
    /**
     * Set in onViewCreated and read with !! everywhere else; onDestroyView clears it unless
     * isReturningFromPurchase is true.
     */
    @JvmField var binding: PlansDetailBinding? = null
    private val args: BuySubscriptionFragmentArgs by navArgs()

    val homeViewModel: HomeViewModel by activityViewModels()
    val buyExtraNotesViewModel: BuyExtraNotesViewModel by viewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Non-null view of homeViewModel.subscriptionAndNotes. The !! throws if this is read before
     * that cache is filled, so observeViewModel must only run once it is set.
     */
    val subscriptionAndNotesResponse: SubscriptionAndNotesResponse get() = homeViewModel.subscriptionAndNotes!!

    @Inject
    lateinit var eventLogger: EventLogger
    lateinit var navController: NavController
    /**
     * Plan kind passed to paymentHelper. observeViewModel defaults it to 1, and the plan observer
     * sets it to 2 for the weekly layout and to 1 for the monthly one.
     */
    @JvmField var selectedPlanType: Int? = null
    /**
     * Latest pair reported by the billing callback. first is the purchase token, used to
     * acknowledge or consume, and second is the product id, as the verify request shows.
     */
    val purchaseDataLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * One-shot hand-off to server verification: onAction sets it from purchaseDataLiveData, and
     * its own observer resets it to null before the request starts.
     */
    val pendingPurchaseLiveData = MutableLiveData<Pair<String, String>?>()
    /**
     * Amount and ISO currency code read by logPurchaseEvent; the default is a zero amount in INR.
     */
    @JvmField var priceAndCurrency: Pair<String, String> = Pair("0", "INR")
    /**
     * One (title, price) row per plan, in plan order; the plan observer reads the rows by
     * position.
     */
    val plansLiveData = MutableLiveData<List<Pair<String, String>>>()
    // The page's purchase results; claimed again whenever the page is the one shown (onResume)
    val billingCallback = object : ActionCallback2 {
        // Runs when a purchase completes and copies the stored purchase pair into
        // pendingPurchaseLiveData, which starts verification. If onResult has not delivered a pair
        // yet, the copied value is null and the pending observer ignores it.
        override fun onAction() {
            eventLogger.logEvent("purchases", true)
            isReturningFromPurchase = false
            pendingPurchaseLiveData.setValue(purchaseDataLiveData.getValue())
        }

        override fun onResult(purchaseData: Pair<String, String>) {
            // LiveData.setValue is main-thread only, so this callback has to arrive on the main
            // thread. The observer then acknowledges or consumes the purchase by the token in
            // first.
            purchaseDataLiveData.setValue(purchaseData)
        }

        override fun onItemsLoaded(skuDetailsList: List<ProductDetails>) {
            // Keeps the details so buildPlanPriceLabels can pair them with subscriptionPlans by
            // index. The labels come out right only when subscriptionPlans holds the same list, in
            // the same order, whose ids were passed to BillingManager.initialize.
            this@PremiumSubscriptionFragment.skuDetailsList = skuDetailsList
            plansLiveData.setValue(
                buildPlanPriceLabels(
                    subscriptionPlans,
                    skuDetailsList
                )
            )
        }
    }
    /**
     * Plans currently on screen, in the order used to build the labels and, on the billing path,
     * the order of the product ids.
     */
    @JvmField var subscriptionPlans: List<SubscriptionItem> = emptyList()
    @JvmField var skuDetailsList: List<ProductDetails>? = null
    /**
     * When this is true at onDestroyView, the binding is kept. onResume and onAction both reset it
     * to false.
     */
    @JvmField var isReturningFromPurchase = false
    var isFirstLoad = true
    @JvmField var isActive = true
    /**
     * Marks a plan row as chosen. Measuring with 0 specs (unspecified) gives the content size, and
     * margin_10dp is added in both directions, so a 200x80 px row becomes (200+m) by (80+m). The
     * row is then selected and its texts turn white.
     */
    fun highlightPlanView(planView: PlanItemBinding) {
        val view = planView.root
        val margin = resources.getDimensionPixelSize(R.dimen.margin_10dp)
        val drawable = view.layoutParams
        view.measure(  /* widthMeasureSpec= */0,  /* heightMeasureSpec= */0)
        val height = view.measuredHeight + margin
        view.measure(  /* widthMeasureSpec= */0,  /* heightMeasureSpec= */0)
        val width = view.measuredWidth + margin
        drawable.height = height
        drawable.width = width
        view.layoutParams = drawable
        view.isSelected = true
        planView.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        planView.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
    }

    /**
     * Inverse of highlightPlanView: sets the row to its bare measured content size, clears the
     * selection and turns the texts black. A row that was never highlighted still gets explicit
     * sizes.
     */
    fun deselectPlanView(planView: PlanItemBinding) {
        val view = planView.root
        val drawable = view.layoutParams
        view.measure(  /* widthMeasureSpec= */0,  /* heightMeasureSpec= */0)
        val height = view.measuredHeight
        view.measure(  /* widthMeasureSpec= */0,  /* heightMeasureSpec= */0)
        val width = view.measuredWidth
        drawable.height = height
        drawable.width = width
        drawable.width = width
        view.layoutParams = drawable
        view.isSelected = false
        planView.planName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        planView.planPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    fun setStarVisible(imageView: ImageView, isVisible: Boolean) {
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The binding outlives view destruction only while isReturningFromPurchase is true; otherwise
     * the reference to the old view hierarchy is dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isReturningFromPurchase) {
            binding = null
        }
    }

    fun notifyPlanSelected(
        planId: Int,
        isSelected: Boolean,
        shouldRemoveHighlights: Boolean,
        shouldAddHighlights: Boolean
    ) {
        // Forwards the selection to the activity-scoped paymentHelper, and the call is skipped
        // when that helper is null. The plan observer always passes selected as true with both
        // highlight flags false.
        homeViewModel.paymentHelper?.onStateChanged(planId,isSelected,shouldRemoveHighlights,shouldAddHighlights)
    }

    override fun onResume() {
        super.onResume()
        isReturningFromPurchase = false
        // BillingManager keeps a single callback reference, so the screen that resumed last
        // receives purchase events. Setting it here points those events back at this page each
        // time it returns to the front.
        BillingManager.callback = billingCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bind = PlansDetailBinding.bind(view)
        binding = bind

        // navController is lateinit and is assigned only here, so reading it before onViewCreated
        // throws.
        navController = findNavController()

        homeViewModel.loadingState.observe(viewLifecycleOwner, Observer {

            // The loading state gates the error popups of the payment observers.
            isActive = it

     })

    
        // Without a cached response, the page fetches one, copies the profile fields other screens
        // read onto homeViewModel, caches the response, and only then calls observeViewModel.
        // Non-success results map to null and are ignored, which leaves the page without plans.
        if (homeViewModel.subscriptionAndNotes == null) {
            buyExtraNotesViewModel.getSubscriptionAndNotes().map { (it as? ApiResponse.Success)?.data }.observe(
                viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        val constant_text = it.constant_text
                        homeViewModel.constantText = constant_text
                        homeViewModel.name = it.own_info.name
                        homeViewModel.profile_image_url = it.own_info.profile_image_url_small
                        homeViewModel.gender = it.own_info.gender
                        homeViewModel.subscriptionAndNotes = it
                        homeViewModel.shouldRefresh = false
                        homeViewModel.paid_members_only_novideocalls = it.paid_members_only_only_id_videocalls
                        observeViewModel()
                    }
                })
        } else {
            observeViewModel()
        }

    }

    /**
     * Draws the page for the current subscription state and wires its observers. logPurchaseEvent
     * calls it again after own info reloads, which redraws the Buy button and layouts for the new
     * paid state.
     */
    fun observeViewModel() {
        selectedPlanType =
            if (selectedPlanType == null) 1 else selectedPlanType

        binding!!.buySubscription.setOnClickListener(PremiumPlanClickListener(this))

        // Premium users see only the message layout; everyone else sees the plans, title,
        // disclaimer and Buy button.
        if (homeViewModel.hasPremiumSubscription) {
            binding!!.messageLayout.visibility = View.VISIBLE
            binding!!.buySubscription.visibility = View.GONE
            binding!!.plansDetailsLayout.visibility = View.GONE
            binding!!.disclaimerText.visibility = View.GONE
            binding!!.plusTitle.visibility = View.GONE
        } else {
            binding!!.plusTitle.visibility = View.VISIBLE
            binding!!.disclaimerText.visibility = View.VISIBLE
            binding!!.plansDetailsLayout.visibility = View.VISIBLE
            binding!!.buySubscription.visibility = View.VISIBLE
            binding!!.messageLayout.visibility = View.GONE
        }

        // Overrides the disclaimer choice above: the disclaimer is shown only for auto-renewing
        // store products and only to a user without premium.
        if (subscriptionAndNotesResponse.show_recurring_google_productids) {
            if (!homeViewModel.hasPremiumSubscription) {
                binding!!.disclaimerText.visibility = View.VISIBLE
            } else {
                binding!!.disclaimerText.visibility = View.GONE
            }
        } else {
            binding!!.disclaimerText.visibility = View.GONE
        }




        // Fires whenever labels arrive, either from onItemsLoaded or from the cached path below.
        // An empty list draws nothing.
        plansLiveData.observe(viewLifecycleOwner, Observer { plansLabels ->
            if (plansLabels.isEmpty()) return@Observer

            val showWeekly = subscriptionAndNotesResponse.show_weekly
            binding!!.layoutWeek.root.visibility = if (showWeekly) View.VISIBLE else View.GONE

            // Weekly mode fills four rows, so it needs at least four labels. The third row gets
            // the star and the default selection, with plan type 2.
            if (showWeekly) {
                // --- Week logic for 4 views ---
                binding!!.layoutWeek.weekplan1.planName.text = plansLabels[0].first
                binding!!.layoutWeek.weekplan1.planPrice.text = plansLabels[0].second
                binding!!.layoutWeek.weekplan2.planName.text = plansLabels[1].first
                binding!!.layoutWeek.weekplan2.planPrice.text = plansLabels[1].second
                binding!!.layoutWeek.weekplan3.planName.text = plansLabels[2].first
                binding!!.layoutWeek.weekplan3.planPrice.text = plansLabels[2].second
                binding!!.layoutWeek.weekplan4.planName.text = plansLabels[3].first
                binding!!.layoutWeek.weekplan4.planPrice.text = plansLabels[3].second
                setStarVisible(binding!!.layoutWeek.weekplan3.imagePayStar, true)

                binding!!.layoutWeek.weekplan1.root.setOnClickListener(
                        PremiumWeekPlanClickListener2(this)
                )
                binding!!.layoutWeek.weekplan2.root.setOnClickListener(
                        PremiumWeekPlanClickListener(this)
                )
                binding!!.layoutWeek.weekplan3.root.setOnClickListener(
                        PremiumWeekPlanClickListener3(this)
                )
                binding!!.layoutWeek.weekplan4.root.setOnClickListener(
                        PremiumWeekClickListener(this)
                )

                // This is reapplied on every label delivery, so a new list resets any choice the
                // user made back to the default row.
                selectedPlanType = 2
                highlightPlanView(binding!!.layoutWeek.weekplan3)
                deselectPlanView(binding!!.layoutWeek.weekplan1)
                deselectPlanView(binding!!.layoutWeek.weekplan2)
                deselectPlanView(binding!!.layoutWeek.weekplan4)

                notifyPlanSelected(selectedPlanType!!, true, false, false)
            } else {
                // Monthly mode fills three rows, so it needs at least three labels. The second row
                // gets the star and the default selection, with plan type 1.
                binding!!.layoutWeek.root.visibility = View.GONE

                binding!!.nonWeeklyLayout.root.visibility = View.VISIBLE
                binding!!.nonWeeklyLayout.planOne.planName.text = plansLabels[0].first
                binding!!.nonWeeklyLayout.planOne.planPrice.text = plansLabels[0].second
                binding!!.nonWeeklyLayout.planTwo.planName.text = plansLabels[1].first
                binding!!.nonWeeklyLayout.planTwo.planPrice.text = plansLabels[1].second
                binding!!.nonWeeklyLayout.planThree.planName.text = plansLabels[2].first
                binding!!.nonWeeklyLayout.planThree.planPrice.text = plansLabels[2].second
                setStarVisible(binding!!.nonWeeklyLayout.planTwo.imagePayStar, true)

                binding!!.nonWeeklyLayout.planOne.root.setOnClickListener(
                        PremiumPlanClickListener3(this)
                )
                binding!!.nonWeeklyLayout.planTwo.root.setOnClickListener(
                        PremiumPlanClickListener4(this)
                )
                binding!!.nonWeeklyLayout.planThree.root.setOnClickListener(
                        PremiumPlanClickListener2(this)
                )

                selectedPlanType = 1
                highlightPlanView(binding!!.nonWeeklyLayout.planTwo)
                deselectPlanView(binding!!.nonWeeklyLayout.planOne)
                deselectPlanView(binding!!.nonWeeklyLayout.planThree)

                notifyPlanSelected(selectedPlanType!!, true, false, false)
            }

            // --- Perks ---
            homeViewModel.subscriptionAndNotes?.let { subscriptionAndNotesResponse ->

                val perksRv = binding!!.perksView.perksRv

                // A new layout manager and adapter are set on each delivery, built from the cached
                // response's complete text and the premium and select subscription flags.
                perksRv.layoutManager = LinearLayoutManager(perksRv.context)

                val adapter = PerksAdapter(
                    subscriptionAndNotesResponse.constant_text.complete_text.text,
                    true,
                    false,
                    false,
                    homeViewModel.hasPremiumSubscription,
                    homeViewModel.hasSelectSubscription
                )
                perksRv.adapter = adapter

            }
            val appName = resources.getString(R.string.app_name)

            // Two app names get white titles and all others get black. The divider and the section
            // titles use the same fixed colours in both cases.
            if (appName == "Neetho" || appName == "Anbe") {
                binding!!.title.setTextColor(resources.getColor(R.color.white))
                binding!!.premiumTitle.setTextColor(resources.getColor(R.color.white))
            } else {
                binding!!.title.setTextColor(resources.getColor(R.color.black))
                binding!!.premiumTitle.setTextColor(resources.getColor(R.color.black))
            }
            binding!!.divider.setBackgroundColor(resources.getColor(R.color.c_eight))
            binding!!.plusTitle.setTextColor(resources.getColor(R.color.perks_title_grey))
            binding!!.selectTitle.setTextColor(resources.getColor(R.color.perks_title_grey))
        })
        // Observe purchase data and acknowledge or consume the purchase
        purchaseDataLiveData.observe(viewLifecycleOwner, Observer { purchaseData: Pair<String, String> ->
            if (subscriptionAndNotesResponse.show_recurring_google_productids) {
                // Recurring products are acknowledged and one-time products are consumed, both by
                // the token in first. show_recurring_google_productids makes the choice, the same
                // flag that picks the store plan list below.
                BillingManager.acknowledgePurchase(purchaseData.first)
            } else {
                BillingManager.consumePurchase(purchaseData.first)
            }
        })

        // Observe pending purchase data and verify payment
        pendingPurchaseLiveData.observe(viewLifecycleOwner, Observer { purchaseData: Pair<String, String>? ->
            if (purchaseData != null) {
                // Reset first: LiveData hands its last value to each new observer, so leaving the
                // pair in place would verify the same purchase again when the view is recreated or
                // observeViewModel reruns. The null set here comes back through this observer and
                // is skipped by the check above.
                pendingPurchaseLiveData.setValue(null)
                val dataMap = hashMapOf(
                    Pair("purchase_token", purchaseData.first),
                    Pair("product_id", purchaseData.second)
                )
                // Non-success responses return without any message; a success body is then read
                // for its success, restore and errors fields.
                buyExtraNotesViewModel.verifyGooglePayment(dataMap).observe(viewLifecycleOwner, Observer { result -> val responseVerify = (result as? ApiResponse.Success)?.data ?: return@Observer
                    if (responseVerify.success) {
                        logPurchaseEvent()
                    } else {
                        // With restore set, the user sees the server's errors text, or the
                        // fallback text when it is empty, and BillingManager.queryPurchases is
                        // called. Without restore, only the fallback text is shown.
                        if (responseVerify.restore) {
                            if (!responseVerify.errors.isNullOrEmpty()) {
                                Toast.makeText(context, responseVerify.errors, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, getString(R.string.purchase_process_failed_contact_support), Toast.LENGTH_LONG).show()
                            }

                            BillingManager.queryPurchases()
                        } else {
                            Toast.makeText(context, getString(R.string.purchase_process_failed_contact_support), Toast.LENGTH_LONG).show()
                        }
                    }
                })
            }
        })

        homeViewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            if (!error.isNullOrEmpty()) {
                // Any non-empty message is sent to confirmPayment as order_id; a null or empty
                // value does nothing.
                observeOrderCreation(hashMapOf("order_id" to error))
            }
        })

        // Plans and product details already cached on homeViewModel are shown directly. The early
        // return skips BillingManager.initialize. The home preload keeps the premium plans under
        // selectItems (SelectPlansCallback), their products under premiumList.
        if (homeViewModel.selectItems.isNotEmpty() && homeViewModel.premiumList.isNotEmpty()) {
            skuDetailsList = homeViewModel.premiumList
            subscriptionPlans = homeViewModel.selectItems
            plansLiveData.setValue(
                buildPlanPriceLabels(
                    homeViewModel.selectItems,
                    homeViewModel.premiumList
                )
            )
            return
        }

        // Picks one of six lists. is_indian uses its own list whatever the recurring flag says.
        // Otherwise the recurring flag chooses between recurring and non-recurring store plans. In
        // every case show_weekly picks the weekly container.
        subscriptionPlans = if (subscriptionAndNotesResponse.is_indian) {
            if (subscriptionAndNotesResponse.show_weekly) {
                subscriptionAndNotesResponse.subscription_plans_with_weekly.cashfree_plans_v1
            } else {
                subscriptionAndNotesResponse.subscription_plans.cashfree_plans_v1
            }
        } else {
            if (subscriptionAndNotesResponse.show_recurring_google_productids) {
                if (subscriptionAndNotesResponse.show_weekly) {
                    subscriptionAndNotesResponse.subscription_plans_with_weekly.googleplay_recurring_plans
                } else {
                    subscriptionAndNotesResponse.subscription_plans.googleplay_recurring_plans
                }
            } else {
                if (subscriptionAndNotesResponse.show_weekly) {
                    subscriptionAndNotesResponse.subscription_plans_with_weekly.non_recurring_plans
                } else {
                    subscriptionAndNotesResponse.subscription_plans.non_recurring_plans
                }
            }
        }

        // Product ids in plan order; onItemsLoaded later pairs the returned details with
        // subscriptionPlans by that same index.
        val purchases = subscriptionPlans.map { it.product_id }

        // Start the connection and handle purchases
        BillingManager.initialize(
            requireContext(),
            homeViewModel.userId,
            purchases,
            subscriptionAndNotesResponse.show_recurring_google_productids,
            false,
            false,
            billingCallback)
    }

    /**
     * Turns each plan into a (title, price) pair. Store prices are used only when details exist
     * and the user is not is_indian; otherwise the price is the escaped currency sign followed by
     * plan.amount.
     */
    fun buildPlanPriceLabels(
        plans: List<SubscriptionItem>,
        skuDetails: List<ProductDetails>?
    ): List<Pair<String, String>> {

        return plans.withIndex().map { (index, plan) ->

            val price = if (skuDetails != null && !subscriptionAndNotesResponse.is_indian) {
                try {
                    if (subscriptionAndNotesResponse.show_recurring_google_productids) {
                        // Recurring: the first offer's first pricing phase, already formatted by
                        // the billing library. If any step is null, toString gives the text null
                        // instead of throwing.
                        skuDetails[index]
                            .subscriptionOfferDetails
                            ?.get(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.get(0)
                            ?.formattedPrice
                            .toString()
                    } else {
                        // One-time: the currency symbol for the default locale plus whole units.
                        // Micros are divided by 1000000 as a Long, so 149990000 micros shows as
                        // 149 and the fraction is dropped.
                        val currency = Currency
                            .getInstance(skuDetails[index].oneTimePurchaseOfferDetails?.priceCurrencyCode)
                            .symbol
                        val amount = skuDetails[index].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)
                        "$currency $amount"
                    }
                } catch (e: Exception) {
                    // An index past the end of the details list, or a missing currency code, ends
                    // up here; the plain amount is then shown without any symbol.
                    e.printStackTrace()
                    plan.amount.toString()
                }
            } else {
                "\u20B9 ${plan.amount}"
            }

            // Period 1 becomes "1  Week" or "1  Month", with two spaces, depending on whether
            // product_id contains week. Any other period, such as 6, becomes "6 Months".
            val title = if (plan.period == 1) {
                val planType = if (plan.product_id.contains("week")) {
                    "Week"
                } else {
                    "Month"
                }
                "${plan.period}  $planType"
            } else {
                "${plan.period} Months"
            }

            title to price
        }
    }

    fun observeOrderCreation(map: HashMap<String, String>) {

        // Confirms an order with the server. Success runs logPurchaseEvent, an error shows the
        // server message or the fallback text, and any other response state is ignored.
        buyExtraNotesViewModel.confirmPayment(map).observe(this.viewLifecycleOwner,Observer {
            if (it is ApiResponse.Success) {
                logPurchaseEvent()
            } else if (it is ApiResponse.Error) {
                val message = it.errorResponse.message

                message?.takeIf { msg -> msg.isNotEmpty() }?.let { toast->
                    Toast.makeText(context, toast, Toast.LENGTH_LONG).show()
                } ?: Toast.makeText(context, getString(R.string.purchase_process_failed_contact_support), Toast.LENGTH_LONG).show()

            }
        })
    }

    fun logPurchaseEvent() {
        // The logging is wrapped so that a bad amount or currency code in priceAndCurrency only
        // writes an error log and never stops the refresh below.
        try {
            eventLogger.logEvent("purchases", true)
            // toBigDecimal throws on a non-numeric amount, and Currency.getInstance throws on an
            // unknown code; both land in the catch.
            val fbPurchase = priceAndCurrency.first.toBigDecimal()
            val currency = Currency.getInstance(priceAndCurrency.second)
            eventLogger.facebookLogger?.logPurchase(fbPurchase, currency)
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        // Refreshes the paid state that the other screens read, and this page's Buy button.
        homeFragmentViewModel.loadOwnInfo().observe(viewLifecycleOwner) { response ->
            (response as? ApiResponse.Success)?.data?.let { homeViewModel.updateOwnInfo(it); observeViewModel() }
        }
        // Copies only six subscription and call fields onto the cached response in place, so every
        // reader of homeViewModel.subscriptionAndNotes sees them without a new object being
        // created; the rest of the cached response stays as it was.
        homeFragmentViewModel.loadSubscriptionAndNotes().map { (it as? ApiResponse.Success)?.data }.observe(viewLifecycleOwner,
                Observer { response ->
                    if (response != null) {
                        subscriptionAndNotesResponse.own_info.subscription_valid_till =
                            response.own_info.subscription_valid_till
                        subscriptionAndNotesResponse.own_info.subscription_plan =
                            response.own_info.subscription_plan
                        subscriptionAndNotesResponse.own_info.free_call_valid_till =
                            response.own_info.free_call_valid_till
                        subscriptionAndNotesResponse.own_info.demotion_valid_till =
                            response.own_info.demotion_valid_till
                        subscriptionAndNotesResponse.own_info.call_member_facebook_audience =
                            response.own_info.call_member_facebook_audience
                        subscriptionAndNotesResponse.own_info.free_call_duration =
                            response.own_info.free_call_duration
                        eventLogger.logEvent("premium_subscription", true)
                    }
                })
    }

    companion object {
        const val defaultIndex = 0
    }
}
