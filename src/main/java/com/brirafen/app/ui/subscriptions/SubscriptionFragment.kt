package com.brirafen.app.ui.subscriptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.billing.EventLogger
import app.chat.adapter.SubscriptionPagerAdapter
import app.ui.binding.TabsLayoutBinding
import app.ui.subscriptions.callbacks.SubscriptionBackClickListener
import app.ui.subscriptions.callbacks.SubscriptionFlagObserver
import app.ui.subscriptions.callbacks.SubscriptionFragmentArgs
import app.ui.subscriptions.callbacks.SubscriptionFragmentBase
import app.ui.subscriptions.callbacks.SubscriptionObserver
import app.ui.subscriptions.callbacks.SubscriptionTabConfigurer
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.neetho.app.R

/**
 * The subscription hub that buy_subscription(position) opens: plan tabs over the plan pages of
 * SubscriptionPagerAdapter. Plus users get their two upgrades beside the Plus page; Premium users
 * get Premium and its upgrade to Select; everyone else gets Plus, Premium and Select.
 */
class SubscriptionFragment : SubscriptionFragmentBase(R.layout.fragment_subscription) {

    lateinit var eventLogger: EventLogger
    lateinit var binding: TabsLayoutBinding
    lateinit var navController: NavController
    val args: SubscriptionFragmentArgs by navArgs()
    val homeViewModel: HomeViewModel by activityViewModels()
    val homeFragmentViewModelFactory = viewModels<HomeFragmentViewModel>()

    // Error popups of the purchase observers show only while this is true (loadingState)
    var flagEnabled = true
    var isSubscriptionSuccess = false
    var isBuyFlow = false
    var isSelectFlow = false

    // Read by SubscriptionClickListener, a Play purchase made from the hub itself
    @JvmField var isPurchaseEnabled = false
    @JvmField var selectedIndex: Int? = null
    @JvmField var productDetailsList: List<ProductDetails>? = null
    @JvmField var subscriptionItems: List<SubscriptionItem> = emptyList()
    @JvmField var priceAndCurrency: Pair<String, String> = Pair("0", "INR")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TabsLayoutBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, SubscriptionObserver(SubscriptionFlagObserver(this)))
        binding.close.setOnClickListener(SubscriptionBackClickListener(this))

        val isPlusUser = homeViewModel.hasPlusSubscription
        val fromSelect = !isPlusUser && homeViewModel.hasPremiumSubscription
        val titles = if (fromSelect) arrayOf("Premium", "Select") else arrayOf("Plus", "Premium", "Select")
        val icons = if (fromSelect) arrayOf(R.drawable.logo_premium_card, R.drawable.app_select)
        else arrayOf(R.drawable.plus_card, R.drawable.logo_premium_card, R.drawable.app_select)
        binding.viewPager.adapter = SubscriptionPagerAdapter(this, fromSelect, isPlusUser)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, SubscriptionTabConfigurer(this, titles, icons)).attach()
        // position 0, 1, 2 names Plus, Premium, Select; with two pages Premium is the first
        val page = if (fromSelect) args.position - 1 else args.position
        binding.viewPager.setCurrentItem(page.coerceIn(0, titles.size - 1), false)
    }
}
