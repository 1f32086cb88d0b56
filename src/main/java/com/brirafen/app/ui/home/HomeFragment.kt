package com.brirafen.app.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.EventLogger
import app.chat.adapter.ProfileTabsAdapter
import app.ui.binding.MainPagerBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.callbacks.FirebaseTriggerListener
import app.ui.home.callbacks.HiltHostFragment1
import app.ui.home.callbacks.HomeActivityResultListener
import app.ui.home.callbacks.HomeFragmentFlagSetter
import app.ui.home.callbacks.HomeLiveObserver
import app.ui.home.callbacks.HomeSignalHandler
import app.ui.home.callbacks.HomeSuccessListener
import app.ui.home.callbacks.HomeTabConfigurator
import app.ui.home.callbacks.HomeTabSelectedListener
import app.ui.home.callbacks.HomeTabSelectionHandler
import app.ui.home.callbacks.HomeCallbackInvokeAction
import app.ui.home.callbacks.HomeTabsListener
import app.ui.home.callbacks.HomeValueObserver
import app.ui.home.callbacks.LocationFailureListener
import app.ui.home.callbacks.LocationPermissionCallback
import app.ui.home.callbacks.SelectPlansCallback
import app.ui.home.callbacks.SendTokenCoroutine
import app.ui.home.callbacks.SetUpViewPagerCoroutine
import app.ui.home.callbacks.firebaseAuthSignInCoroutine
import app.ui.home.callbacks.logLaunchEvents
import app.ui.home.callbacks.updateLocation
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.neetho.app.R
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home shell: Discover, Select, Invites, Matches and Menu in a ViewPager2 under a tab bar with
 * badges. In the background it signs in to Firebase with the backend's custom token, sends the push
 * token and the device location, and listens on events/<uid> to reload tabs whose cache is stale.
 */
class HomeFragment : HiltHostFragment1(R.layout.home_fragment) {

    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var eventLogger: EventLogger

    lateinit var binding: MainPagerBinding
    val homeViewModel: HomeViewModel by activityViewModels()
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    /**
     * Follows HomeViewModel.loadingState; errors are shown only while it is true.
     */
    var isActive = true

    /**
     * The "Refresh Now" sheet offered when the server reports that a new location brings new
     * profiles.
     */
    val geneicBottomDialog = GenericBottomDialog()

    lateinit var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var eventsReference: DatabaseReference? = null
    private var eventsListener: FirebaseTriggerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered before the fragment starts, as the result API requires.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionCallback(this)
        )
        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            HomeActivityResultListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainPagerBinding.bind(view)
        homeViewModel.loadingState.observe(viewLifecycleOwner, HomeValueObserver(HomeFragmentFlagSetter(this)))

        binding.viewPager.adapter = ProfileTabsAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeTabConfigurator(this)).attach()
        binding.tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this))
        // Discover calls this after each fetch, so the badges follow the new own info.
        homeViewModel.pendingCallback = HomeTabsListener(this, binding)
        // Home is the signed-in shell, so it starts the realtime socket (SplashActivity.connectSocket).
        HomeCallbackInvokeAction(this)()
        homeViewModel.badgeCount.observe(viewLifecycleOwner, HomeLiveObserver(HomeTabSelectionHandler(this, binding)))

        lifecycleScope.launch {
            SetUpViewPagerCoroutine(this@HomeFragment).run()
            logLaunchEvents()
        }

        if (homeViewModel.firebaseAuth.currentUser == null) firebaseAuthSignInCoroutine(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener(HomeSuccessListener { token ->
            if (this.view != null) SendTokenCoroutine(this, token as String).run()
        })
        locationPermissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
        loadPlans()
    }

    /**
     * Loads the plans and the Play products behind them, so the subscription screens can open with
     * them: the Select plans' products first; SelectPlansCallback and HomePremiumPlansCallback then
     * load the next sets.
     */
    private fun loadPlans() {
        homeFragmentViewModel.loadSubscriptionAndNotes().observe(viewLifecycleOwner) { response ->
            val plans = (response as? ApiResponse.Success)?.data ?: return@observe
            homeViewModel.subscriptionAndNotes = plans
            val selectPlans = if (plans.show_weekly) plans.select_plans_weekly else plans.select_plans
            val items = when {
                plans.is_indian -> selectPlans.cashfree_plans_v1
                plans.show_recurring_google_productids -> selectPlans.googleplay_recurring_plans
                else -> selectPlans.non_recurring_plans
            }
            BillingManager.initialize(
                requireContext(), homeViewModel.userId, items.map { it.product_id },
                plans.show_recurring_google_productids, false, false, SelectPlansCallback(this)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        listenForEvents()
    }

    override fun onPause() {
        super.onPause()
        eventsListener?.let { eventsReference?.removeEventListener(it) }
        eventsListener = null
    }

    override fun onDestroyView() {
        homeViewModel.pendingCallback = null
        super.onDestroyView()
    }

    /**
     * Listens on events/<uid> once a Firebase user is signed in; FirebaseTriggerListener reloads the
     * Invites and Matches tabs when their cache has gone stale.
     */
    fun listenForEvents() {
        if (eventsListener != null || !isResumed) return
        val uid = homeViewModel.firebaseAuth.uid ?: return
        eventsReference = FirebaseDatabase.getInstance().reference.child("events/$uid")
        eventsListener = FirebaseTriggerListener(this).also { eventsReference!!.addValueEventListener(it) }
    }

    /**
     * Rebuilds a tab's view, so its badge shows the current counts.
     */
    fun updateTab(tab: TabLayout.Tab) {
        // This TabLayout (Material 1.2.1) adds a new custom view beside the old one unless the old
        // one is cleared first.
        tab.customView = null
        HomeTabConfigurator(this).onConfigureTab(tab, tab.position)
    }

    /**
     * Redraws a tab's badge from own info fetched anew, so it shows the counts that a user_event
     * (or a Discover fetch) announced.
     */
    fun selectTab(tab: TabLayout.Tab) {
        if (view == null) return
        homeFragmentViewModel.loadOwnInfo().observe(viewLifecycleOwner) { response ->
            if (response is ApiResponse.Success && response.data != null) {
                homeViewModel.updateOwnInfo(response.data)
                updateTab(tab)
            }
        }
    }

    fun onLocationGranted() {
        homeViewModel.isReady = true
        homeViewModel.discoverCallback?.onResult(true)
        requestLocation()
    }

    fun onLocationDenied() {
        homeViewModel.isReady = false
        homeViewModel.discoverCallback?.onResult(false)
    }

    /**
     * Checks that location is switched on; a switched-off setting is offered for resolution
     * (LocationFailureListener), and a resolved one comes back here (HomeActivityResultListener).
     */
    fun requestLocation() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
            .addOnSuccessListener(HomeSuccessListener(HomeSignalHandler(this)))
            .addOnFailureListener(LocationFailureListener(this))
    }

    /**
     * Sends the last known position to the server.
     */
    @SuppressLint("MissingPermission")
    fun refreshHome() {
        if (view == null) return
        val context = requireContext()
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location: Location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        updateLocation(this, location)
    }

    /**
     * "Refresh Now": Discover fetches a new batch.
     */
    fun fetchCompatibleProfiles() {
        homeViewModel.discoverCallback?.onCancelled()
    }

    companion object {
        // Class-init markers that the decompiled callbacks read.
        @JvmField
        val POSITION = 0
    }
}
