package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.billing.ActionCallback2
import app.billing.BillingManager
import app.billing.EventLogger
import app.ui.binding.NoteItemBinding
import app.ui.binding.NotesPurchaseBinding
import app.ui.subscriptions.callbacks.BuyExtraNotesBackClickListener
import app.ui.subscriptions.callbacks.BuyExtraNotesClickListener
import app.ui.subscriptions.callbacks.BuyExtraNotesClickListener2
import app.ui.subscriptions.callbacks.BuyExtraNotesFlagObserver
import app.ui.subscriptions.callbacks.BuyExtraNotesHiltFragment
import app.ui.subscriptions.callbacks.BuyExtraNotesNoteClickListener
import app.ui.subscriptions.callbacks.BuyExtraNotesObserver
import app.ui.subscriptions.callbacks.BuyExtraNotesPayClickListener
import app.ui.subscriptions.callbacks.BuyExtraNotesResponseHandler
import app.ui.subscriptions.callbacks.BuyExtraNotesResponseHandler2
import app.ui.subscriptions.callbacks.BuyExtraNotesResponseObserver
import app.ui.subscriptions.callbacks.BuyExtraNotesStateHandler
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.viewmodels.BuyExtraNotesViewModel
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import java.math.BigDecimal
import java.util.Currency

/**
 * Buys one of three extra-note packs. Users the server marks is_indian pay through the payment
 * gateway (order, checkout, server confirm); the others through Play Billing, whose purchase the
 * server verifies. Own info is reloaded afterwards and the screen closes.
 */
class BuyExtraNotesFragment : BuyExtraNotesHiltFragment(R.layout.fragment_buy_extra_notes) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: NotesPurchaseBinding
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    val viewModel: BuyExtraNotesViewModel by viewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    val subscriptionDetails: SubscriptionAndNotesResponse get() = homeViewModel.subscriptionAndNotes!!

    // The payment gateway's result reaches the screen through this holder's sessionHelper
    val paymentHandler: HomeViewModel get() = homeViewModel

    // Index of the chosen pack in extra_notes.cashfree_extra_notes
    @JvmField var selectedPosition = 1

    // Set while an order is on its way to checkout; a second tap makes no second order
    @JvmField var isOrderButtonClicked = false

    // Error popups show only while this is true (loadingState)
    var flagEnabled = true
    var amount: Pair<String, String> = Pair("0", "INR")
    var productDetails: List<ProductDetails>? = null
    private var purchaseData: Pair<String, String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = NotesPurchaseBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, BuyExtraNotesObserver(BuyExtraNotesFlagObserver(this)))
        binding.close.setOnClickListener(BuyExtraNotesBackClickListener(this))
        binding.buyNotes.setOnClickListener(BuyExtraNotesPayClickListener(this))
        binding.note1.root.setOnClickListener(BuyExtraNotesClickListener(this))
        binding.note2.root.setOnClickListener(BuyExtraNotesClickListener2(this))
        binding.note3.root.setOnClickListener(BuyExtraNotesNoteClickListener(this))
        // A Play purchase that Play reported done goes to the server for verification
        viewModel.eventLiveData.observe(viewLifecycleOwner) { purchase ->
            if (purchase != null) {
                val params = hashMapOf("purchase_token" to purchase.first, "product_id" to purchase.second)
                viewModel.verifyGooglePayment(params)
                    .observe(viewLifecycleOwner, BuyExtraNotesObserver(BuyExtraNotesResponseObserver(this)))
            }
        }
        if (homeViewModel.subscriptionAndNotes == null) {
            viewModel.getSubscriptionAndNotes()
                .observe(viewLifecycleOwner, BuyExtraNotesObserver(BuyExtraNotesResponseHandler2(this)))
        } else {
            proceedToPayment()
        }
    }

    /**
     * Shows the packs of the stored response; Play users get the store's products loaded.
     */
    fun proceedToPayment() {
        val notes = subscriptionDetails.extra_notes.cashfree_extra_notes
        listOf(binding.note1, binding.note2, binding.note3).forEachIndexed { i, note ->
            val item = notes.getOrNull(i)
            note.root.visibility = if (item == null) View.GONE else View.VISIBLE
            note.noteAmount.text = item?.let { "\u20b9 ${it.amount}" }
            note.noteName.text = item?.label
            if (i == selectedPosition) selectNote(note) else deselectNote(note)
        }
        if (!subscriptionDetails.is_indian) {
            BillingManager.initialize(
                requireContext(), homeViewModel.userId, notes.map { it.product_id }, false, false, false,
                object : ActionCallback2 {
                    // A pack is consumed so that it can be bought again; then the server verifies it
                    override fun onResult(result: Pair<String, String>) {
                        purchaseData = result
                        BillingManager.consumePurchase(result.first)
                    }

                    override fun onAction() {
                        viewModel.eventLiveData.value = purchaseData
                    }

                    override fun onItemsLoaded(productDetailsList: List<ProductDetails>) {
                        productDetails = productDetailsList
                    }
                })
        }
    }

    fun selectNote(note: NoteItemBinding) {
        note.selectedImage.visibility = View.VISIBLE
        note.noteName.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
        note.noteAmount.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
    }

    fun deselectNote(note: NoteItemBinding) {
        note.selectedImage.visibility = View.INVISIBLE
        note.noteName.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        note.noteAmount.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }

    /**
     * Play purchase of the chosen pack; products not loaded yet are asked for again.
     */
    fun startPurchase() {
        val item = subscriptionDetails.extra_notes.cashfree_extra_notes.getOrNull(selectedPosition) ?: return
        val details = productDetails?.firstOrNull { it.productId == item.product_id }
        if (details == null) {
            BillingManager.queryProductDetails()
            return
        }
        details.oneTimePurchaseOfferDetails?.let {
            amount = Pair((it.priceAmountMicros / 1000000).toString(), it.priceCurrencyCode)
        }
        BillingManager.launchBillingFlow(requireActivity(), details)
    }

    /**
     * The order id that checkout returned goes to the server, which confirms the payment.
     */
    fun observeOrderCreation(order: Map<String, String>) {
        viewModel.confirmPayment(HashMap(order))
            .observe(viewLifecycleOwner, BuyExtraNotesObserver(BuyExtraNotesResponseHandler(this)))
    }

    fun onPurchaseSuccess() {
        try {
            eventLogger.logEvent("purchases", true)
            eventLogger.facebookLogger?.logPurchase(BigDecimal(amount.first), Currency.getInstance(amount.second))
        } catch (e: Exception) {
            Log.e("logPurchaseEvent", e.toString())
        }
        initializeSubscriptionApi()
    }

    /**
     * Reloads own info; BuyExtraNotesStateHandler stores it and closes the screen.
     */
    fun initializeSubscriptionApi() {
        homeFragmentViewModel.loadOwnInfo()
            .observe(viewLifecycleOwner, BuyExtraNotesObserver(BuyExtraNotesStateHandler(this)))
    }
}
