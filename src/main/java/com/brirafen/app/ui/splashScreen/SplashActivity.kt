/*
 * Hosts the app's navigation graph and coordinates the session around it. It picks the first
 * screen from the stored auth token, reacts when the stored profile state or token changes, and
 * routes incoming call broadcasts to the call screens. Network changes drive an online/offline
 * banner and a one-time app-launch fetch. The socket is opened by connectSocket, closed in onStop
 * and reopened in onResume once canConnectToSocket is set. Session data lives in HomeViewModel,
 * which onSaveInstanceState flattens into the state bundle and onCreate rebuilds key by key, and
 * payment results from both the checkout callback and onNewIntent go to the view model's
 * sessionHelper.
 */
package com.brirafen.app.ui.splashScreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.splash.handlers.AppLaunchResponseHandler
import app.splash.handlers.InjectableSplashActivity
import app.splash.handlers.NavigationTrackingListener
import app.splash.handlers.SocketConnectListener
import app.splash.handlers.SocketDisconnectListener
import app.splash.handlers.SocketErrorListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.network.connectivity.NetworkStateLiveData
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ProfileDisabledDialogFragment
import app.billing.AppInfoProvider
import app.billing.EventLogger
import app.billing.displayMetrics
import app.billing.sendEmail
import app.billing.sharedCounter
import app.billing.sharedIndex
import app.billing.showDialogSafely
import app.billing.countryFlagEmoji
import com.adjust.sdk.Adjust
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.discover.ReportOption
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.data.response.login.PhoneCode
import com.brirafen.app.ui.WebViewFragment
import com.brirafen.app.ui.home.ChatFragment
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.SplashActivityViewModel
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.neetho.app.R
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.IO
import io.socket.client.Socket
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class SplashActivity : InjectableSplashActivity(R.layout.activity_splash), CFCheckoutResponseCallback {
    /**
     * Assigned in onCreate before callReceiver is registered, so the receiver never reaches this
     * lateinit property before it is set.
     */
    lateinit var navController: NavController
    /**
     * Used here only for its repository, in fetchAppLaunch.
     */
    private val splashActivityViewModel: SplashActivityViewModel by viewModels()
    /**
     * Session state shared with the fragments; because it is obtained through viewModels() it
     * outlives a configuration change but not a process restart, which is why onSaveInstanceState
     * copies it into the bundle.
     */
    val appViewModel: HomeViewModel by viewModels()
    /**
     * Null until connectSocket builds it, and set back to null on logout so the next connection is
     * built with the new token; onStop only disconnects it and keeps the instance.
     */
    @JvmField
    var socket: Socket? = null

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var appInfo: AppInfoProvider

    @Inject
    lateinit var updateAppDialog: GenericBottomDialog

    /**
     * A single injected instance reused on every call to showProfileDisabledDialog, which
     * overwrites its title, message, button and click action each time before showing it.
     */
    @Inject
    lateinit var profileDisabledDialog: ProfileDisabledDialogFragment

    @Inject
    lateinit var invalidAccountDialog: GenericBottomDialog

    private lateinit var localBroadcastManager: LocalBroadcastManager
    private lateinit var networkMonitor: NetworkStateLiveData
    lateinit var connectivityPopup: ConstraintLayout
    /**
     * Starts true, so the first "online" emission after launch shows no banner; only a change from
     * offline back to online does.
     */
    private var isOnline = true
    /**
     * Guards fetchAppLaunch in the network observer so it runs at most once from a reconnect; it
     * is public, so other code can also mark the data as loaded.
     */
    var initialDataLoaded = false

    /**
     * Turns each of the three call actions registered in onCreate into navigation to a call
     * destination, copying the sender's extras into the argument names that destination reads. A
     * missing extra is not skipped: Bundle.get returns null and Kotlin's toString on null gives
     * the text "null", which is passed on.
     */
    private val callReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without extras carries nothing to build call arguments from, so it is
            // ignored.
            if (intent?.extras == null) return
            val bundle = intent.extras!!
            when {
                intent.action == getString(R.string.video_call) -> {
                    println("starting video call")
                    val partnerRefId: String = bundle["REFID"].toString()
                    val partnerName: String = bundle["USER_NAME"].toString()
                    val partnerAvatar: String = bundle["USER_IMAGE_URL"].toString()
                    val accessToken: String = bundle["AGORA_ACCESS_TOKEN"].toString()
                    val appId: String = bundle["AGORA_APP_ID"].toString()
                    val channelName: String = bundle["AGORA_CHANNEL_NAME"].toString()
                    val userId: String = bundle["USER_ID"].toString()
                    val duration: String = bundle["CALL_DURATION"].toString()
                    val avatar: String = bundle["USER_AVATAR"].toString()
                    // isOutgoingCall is false on all three paths because these are calls arriving
                    // through the broadcast.
                    navController.navigate(R.id.start_video_call, Bundle().apply {
                        putString("partner_ref_id", partnerRefId)
                        putString("partner_name", partnerName)
                        putString("partner_avatar", partnerAvatar)
                        putString("channelName", channelName)
                        putString("appId", appId)
                        putString("token", accessToken)
                        putString("userId", userId)
                        putBoolean("isOutgoingCall", false)
                        putString("duration", duration)
                        putString("own_avatar", avatar)
                    })
                }
                intent.action == getString(R.string.audio_call) -> {
                    println("starting audio trivia call")
                    val partnerRefId: String = bundle["REFID"].toString()
                    val partnerName: String = bundle["USER_NAME"].toString()
                    val partnerAvatar: String = bundle["USER_IMAGE_URL"].toString()
                    val accessToken: String = bundle["AGORA_ACCESS_TOKEN"].toString()
                    val appId: String = bundle["AGORA_APP_ID"].toString()
                    val channelName: String = bundle["AGORA_CHANNEL_NAME"].toString()
                    val userId: String = bundle["USER_ID"].toString()
                    val duration: String = bundle["CALL_DURATION"].toString()
                    val ownAvatar: String = bundle["USER_AVATAR"].toString()
                    // The trivia call also carries the conversation and request ids, and hands the
                    // partner id to its destination under partner_refid rather than
                    // partner_ref_id.
                    val conversationId: String = bundle["conversation_id"].toString()
                    val requestId: String = bundle["request_id"].toString()

                    navController.navigate(R.id.start_trivia_call, Bundle().apply {
                        putString("partner_refid", partnerRefId)
                        putString("partner_name", partnerName)
                        putString("partner_avatar", partnerAvatar)
                        putString("channelName", channelName)
                        putString("appId", appId)
                        putString("token", accessToken)
                        putString("userId", userId)
                        putBoolean("isOutgoingCall", false)
                        putString("duration", duration)
                        putString("own_avatar", ownAvatar)
                        putString("conversation_id", conversationId)
                        putString("request_id", requestId)
                    })
                }
                intent.action == getString(R.string.audio_call_new) -> {
                    println("starting audio call")
                    val partnerRefId: String = bundle["REFID"].toString()
                    val partnerName: String = bundle["USER_NAME"].toString()
                    val partnerAvatar: String = bundle["USER_IMAGE_URL"].toString()
                    val accessToken: String = bundle["AGORA_ACCESS_TOKEN"].toString()
                    val appId: String = bundle["AGORA_APP_ID"].toString()
                    val channelName: String = bundle["AGORA_CHANNEL_NAME"].toString()
                    val userId: String = bundle["USER_ID"].toString()
                    val duration: String = bundle["CALL_DURATION"].toString()
                    val avatar: String = bundle["USER_AVATAR"].toString()
                    // Same arguments as the video call, sent to the audio call destination.
                    navController.navigate(R.id.start_audio_call, Bundle().apply {
                        putString("partner_ref_id", partnerRefId)
                        putString("partner_name", partnerName)
                        putString("partner_avatar", partnerAvatar)
                        putString("channelName", channelName)
                        putString("appId", appId)
                        putString("token", accessToken)
                        putString("userId", userId)
                        putBoolean("isOutgoingCall", false)
                        putString("duration", duration)
                        putString("own_avatar", avatar)
                    })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The nav host's primaryNavigationFragment is the fragment on screen, so the web view and the
     * chat screen get first claim on back; every other screen falls through to the default
     * behaviour.
     */
    override fun onBackPressed() {
        val frag =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

        if (frag is WebViewFragment) frag.handleBackPressed() else if (frag is ChatFragment) {
            frag.updateLastMessageAndExit()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; only API 26 (Android 8.0) is left unspecified, and every
        // other level is locked to portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        println("onCreate")
        // Logs every launch extra, for example the payloads of notifications that opened the app.
        if (intent.extras != null) {
            for (key in intent.extras!!.keySet()) {
                println("$key is " + intent.extras?.get(key))
            }
        }

        connectivityPopup = findViewById(R.id.connectivity_toast)
        networkMonitor = NetworkStateLiveData(applicationContext)
        // Example trace: online at launch (isOnline already true, nothing shown), then offline
        // (isOnline false, error banner), then online again (success banner, isOnline true, and
        // fetchAppLaunch if no initial data has been loaded yet). The view model's isOnline is
        // updated on every emission.
        networkMonitor.observe(this) {
            runOnUiThread {
            }

            println("Internet Availabe : $it")

            if (!it) {
                appViewModel.isOnline.value = false
                isOnline = false
                showConnectivityStatus(false)
            } else {
                appViewModel.isOnline.value = true
                if (!isOnline) {
                    showConnectivityStatus(true)
                    isOnline =
                        true // Set isOnline back to true when going back online
                    if (!initialDataLoaded) {
                        fetchAppLaunch()
                        initialDataLoaded = true
                    }
                }
            }
        }

        // The Adjust id can be null when it is not yet available, so appViewModel.email keeps its
        // old value in that case.
        val adjustId = Adjust.getAdid()

        if (adjustId != null) appViewModel.email = adjustId

        // The Google ad id arrives through a callback, possibly after onCreate has returned, and
        // is stored in appViewModel.lastName.
        Adjust.getGoogleAdId(eventLogger.context) { id ->

            appViewModel.lastName = id

        }


        // The cast throws if the container is not a NavHostFragment, so the layout must keep
        // nav_host_fragment as one.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController


        navController.addOnDestinationChangedListener(NavigationTrackingListener(this))
        // registering local broadcast manager and listening call actions to connect to the calling screen
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.video_call))
        intentFilter.addAction(getString(R.string.audio_call))
        intentFilter.addAction(getString(R.string.audio_call_new))
        // Registered on the local manager only, so only broadcasts sent in-process reach
        // callReceiver; onDestroy unregisters it.
        localBroadcastManager.registerReceiver(callReceiver, intentFilter)

        // Fills the shared displayMetrics object, using the display's real metrics from API 30 and
        // the deprecated default-display call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        }

        // The screen height is kept in sharedCounter and the width in sharedIndex for code that
        // reads them elsewhere.
        sharedCounter = displayMetrics.heightPixels
        sharedIndex = displayMetrics.widthPixels

        // Each DataStore emission is checked twice: once for a profile-state change and once for a
        // token change; both compare against the view-model copy so that an emission with the same
        // values does nothing.
        dataStore.observeValue().observe(this) {
            // Only acts while isPaused is true and the stored state differs from the cached one;
            // for example, a change from null to "disabled" shows the dialog once, and a later
            // emission still holding "disabled" is skipped.
            if (appViewModel.profileState != it[DataStore.PROFILE_STATE] && appViewModel.isPaused) {
                appViewModel.profileState = it[DataStore.PROFILE_STATE]

                when (appViewModel.profileState) {
                    "image_pending_approval", "image_inappropriate" -> {

                        val currentDestination =
                            navController.currentDestination?.id

                        // Avoids stacking a second copy of the destination when it is already on
                        // screen; the argument carries isActive to the screen.
                        if (currentDestination != R.id.quabeLioFragment) {
                            navController.navigate(R.id.start_quabeLio, Bundle().apply {
                                putBoolean(
                                    "use_firebase_face_recognition",
                                    appViewModel.isActive
                                )
                            })
                        }

                    }

                    "disabled" -> {
                        showProfileDisabledDialog()
                    }

                    "banned_state" -> {
                        // Same guard for the banned screen.
                        if (navController.currentDestination?.id != R.id.profileBanned)
                            navController.navigate(R.id.start_banned)
                    }
                }
            }

            // A new token is cached first; only an empty or missing token triggers the logout
            // reset below.
            if (appViewModel.authToken != it[DataStore.AUTH_TOKEN]) {
                appViewModel.authToken = it[DataStore.AUTH_TOKEN]
                // Logout resets the analytics fields, drops the socket, and returns every
                // view-model field to its starting value. The phone-code defaults here (+91, IN,
                // lengths 10 and 11) match the fallbacks used when restoring from the bundle.
                // badgeCount gets a new MutableLiveData instance, so observers of the old instance
                // see no later counts.
                if (appViewModel.authToken.isNullOrEmpty()) {
                    eventLogger.refId = ""
                    eventLogger.age = -1
                    eventLogger.faith = ""
                    eventLogger.gender = ""
                    // The socket is disconnected before being nulled so the old connection,
                    // authorised with the old token, is closed and not just forgotten.
                    socket?.disconnect()
                    socket = null
                    appViewModel.userId = null
                    appViewModel.email = null
                    appViewModel.lastName = null
                    appViewModel.refCode = null
                    appViewModel.firstName = null
                    appViewModel.avatar = null
                    appViewModel.verificationStatus = null
                    appViewModel.isInfoExpanded = false
                    appViewModel.hasSubscription = false
                    appViewModel.hasPremiumSubscription = false
                    appViewModel.hasPlusSubscription = false
                    appViewModel.hasSelectSubscription = false
                    appViewModel.profileState = null
                    appViewModel.authToken = null
                    appViewModel.isActive = false
                    appViewModel.zendeskUrl = null
                    appViewModel.firebaseAuth = FirebaseAuth.getInstance()
                    appViewModel.isPaused = false
                    appViewModel.showSupport = false
                    appViewModel.pendingFlag = false
                    appViewModel.language = ""
                    appViewModel.phoneCode = null
                    appViewModel.canConnectToSocket = false
                    appViewModel.phoneCodes = listOf(PhoneCode("+91", "IN", 1, false, "India", 10, 11))
                    appViewModel.selectedPhoneCodeIndex = -1
                    appViewModel.phoneMinLength = 10
                    appViewModel.phoneMaxLength = 11
                    appViewModel.phoneCodeLabel = "${"IN".countryFlagEmoji()} +91"
                    appViewModel.countryName = ""
                    appViewModel.isChecked = false
                    appViewModel.ownInfo = null
                    appViewModel.showWelcome = true
                    appViewModel.showTerms = true
                    appViewModel.isReady = false
                    appViewModel.canSwipe = true
                    appViewModel.canNotify = true
                    appViewModel.badgeCount = MutableLiveData(0)
                    appViewModel.discoverProfiles = null
                    appViewModel.likedProfiles = null
                    appViewModel.likesResponse = null
                    appViewModel.connections = null
                    appViewModel.conversation = null
                    appViewModel.isEmpty = false
                    appViewModel.chatMessages = null
                    appViewModel.chatPartner = null
                    appViewModel.pendingCount = 0
                    appViewModel.pageIndex = 1
                    appViewModel.linkedConnections = null
                    appViewModel.linkedConnectionsResponse = null
                    appViewModel.refreshRecentPass = true
                    appViewModel.showRecentPassShimmer = true
                    appViewModel.percentageComplete = null
                    appViewModel.cacheFile = null
                    appViewModel.phoneNumber = null
                    appViewModel.retryCount = 0
                    appViewModel.recentPassList = null
                    appViewModel.recentPassResponse = null
                    appViewModel.isSyncing = true
                    appViewModel.setting = null
                    appViewModel.pendingParams = HashMap()
                    appViewModel.subscriptionPlans = null
                    appViewModel.cashFreeWebOrderId.value = null
                    appViewModel.selfProfile = null
                    appViewModel.reportOptions = emptyList()
                    appViewModel.selectedReportOption = null
                    appViewModel.reportReason = null
                    appViewModel.imagesUpdated = false
                    appViewModel.blockedProfile = null
                    // Signs out of Firebase after the view model is cleared, then sends the user
                    // to the login graph.
                    FirebaseAuth.getInstance().signOut()

                    navController.navigate(R.id.start_login_nav)
                }
            }
        }


        // A null bundle means a fresh start. The DataStore reads run in a coroutine, so the first
        // navigation happens only after both values are read: empty token and banned state go to
        // the banned screen, empty token otherwise goes to login on a white background, and a
        // present token triggers fetchAppLaunch.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                val authToken = dataStore.getValue(DataStore.AUTH_TOKEN, "")
                val profileState = dataStore.getValue(DataStore.PROFILE_STATE, "")
                println("Auth Token ${if (authToken == "") "empty" else "present"}")
                if (authToken == "") {
                    if (profileState == "banned_state")
                        navController.navigate(R.id.start_banned)
                    else {
                        setNavHostBackground()
                        navController.navigate(R.id.start_login_nav)
                    }
                } else fetchAppLaunch()
            }
        } else {

            // Restores the view model from the keys written in onSaveInstanceState; keys and types
            // must stay in step with that method. Values saved only when non-null are guarded with
            // containsKey, so an absent key leaves the view model's current value in place.
            // Unguarded reads fall back to Bundle defaults: false, 0 or null.
            setNavHostBackground()
            appViewModel.apply {
                if (savedInstanceState.containsKey("userId")) userId = savedInstanceState.getInt("userId")
                if (savedInstanceState.containsKey("adjustId")) email = savedInstanceState.getString("adjustId")
                if (savedInstanceState.containsKey("adid")) lastName = savedInstanceState.getString("adid")
                if (savedInstanceState.containsKey("ref")) refCode = savedInstanceState.getString("ref")
                if (savedInstanceState.containsKey("firstName")) firstName = savedInstanceState.getString("firstName")
                if (savedInstanceState.containsKey("avatar")) avatar = savedInstanceState.getString("avatar")
                if (savedInstanceState.containsKey("verificationStatus"))
                    verificationStatus = savedInstanceState.getString("verificationStatus")
                if (savedInstanceState.containsKey("mandatory"))
                    isInfoExpanded = savedInstanceState.getBoolean("mandatory")
                if (savedInstanceState.containsKey("hasSubscription"))
                    hasSubscription = savedInstanceState.getBoolean("hasSubscription")
                if (savedInstanceState.containsKey("hasPremiumSubscription"))
                    hasPremiumSubscription = savedInstanceState.getBoolean("hasPremiumSubscription")
                if (savedInstanceState.containsKey("hasPlusSubscription"))
                    hasPlusSubscription = savedInstanceState.getBoolean("hasPlusSubscription")
                if (savedInstanceState.containsKey("hasSelectSubscription"))
                    hasSelectSubscription = savedInstanceState.getBoolean("hasSelectSubscription")
                if (savedInstanceState.containsKey("profileState"))
                    profileState = savedInstanceState.getString("profileState")
                if (savedInstanceState.containsKey("percentageProfileComplete"))
                    percentageComplete = savedInstanceState.getInt("percentageProfileComplete")
                // Read without a containsKey guard, so a token that was null when saved comes back
                // as null.
                authToken = savedInstanceState.getString("authToken")
                isActive = savedInstanceState.getBoolean("use_firebase_face_recognition")
                zendeskUrl = savedInstanceState.getString("supportUrl")
                isPaused = savedInstanceState.getBoolean("isAppLaunching")
                showSupport = savedInstanceState.getBoolean("showSupport")
                pendingFlag = savedInstanceState.getBoolean("selfie_verification_allowed")
                language = savedInstanceState.getString("selfie_verification_message") ?: ""
                canConnectToSocket = savedInstanceState.getBoolean("canConnectToSocket")
                if (savedInstanceState.containsKey("instagramReelWebpageURL"))
                    phoneCode = savedInstanceState.getString("instagramReelWebpageURL")
                // Each entry was stored as a JSON string; a missing list falls back to the single
                // India entry also used at logout.
                phoneCodes = savedInstanceState.getStringArrayList("codeList")?.map {
                    Gson().fromJson(it, PhoneCode::class.java)
                } ?: listOf(PhoneCode("+91", "IN", 1, false, "India", 10, 11))
                // phoneCodeId is always written, so the Bundle default of 0 applies only if the
                // key is absent.
                selectedPhoneCodeIndex = savedInstanceState.getInt("phoneCodeId")
                phoneMinLength = savedInstanceState.getInt("minLenght")
                phoneMaxLength = savedInstanceState.getInt("maxLenght")
                phoneCodeLabel = savedInstanceState.getString("phoneCode") ?: "${"IN".countryFlagEmoji()} +91"
                countryName = savedInstanceState.getString("mobileNumber") ?: ""
                isChecked = savedInstanceState.getBoolean("is_unknown_asn")
                // Gson returns null for a null input and for the text "null", which is what toJson
                // writes for a null ownInfo, so an absent profile survives the round trip as null.
                ownInfo = Gson().fromJson(savedInstanceState.getString("_ownInfo"), OwnInfo::class.java)
                // Only the path was saved, so a File is rebuilt from it; no path means no file.
                cacheFile = savedInstanceState.getString("gestureVerifyImage", null)?.let { File(it) }
                phoneNumber = savedInstanceState.getString("selfieGesture", "")
                retryCount = savedInstanceState.getInt("attempts_left", 0)
                showWelcome = savedInstanceState.getBoolean("checkLocation")
                showTerms = savedInstanceState.getBoolean("askPermission")
                isReady = savedInstanceState.getBoolean("isLocationPermissionGranted")
                canSwipe = savedInstanceState.getBoolean("checkFirebaseSigin")
                canNotify = savedInstanceState.getBoolean("checkNotification")
                // badgeCount keeps its LiveData instance; only its value is replaced.
                badgeCount.value = savedInstanceState.getInt("viewPagerPosition")
                isEmpty = savedInstanceState.getBoolean("canSendMessage")
                pendingCount = savedInstanceState.getInt("linkedConnectScrollPosition")
                pageIndex = savedInstanceState.getInt("linkedConnectionCurrentPage")
                // These two default to true when the key is absent, unlike the other booleans,
                // which default to false.
                refreshRecentPass = savedInstanceState.getBoolean("refreshRecentPass", true)
                showRecentPassShimmer = savedInstanceState.getBoolean("showRecentPassShimmer", true)
                isSyncing = savedInstanceState.getBoolean("clearField")
                setting = Gson().fromJson(savedInstanceState.getString("userSettings"), Setting::class.java)
                // With a HashMap<String, Any> target, Gson turns JSON numbers back into Double, so
                // a value saved as an Int is read back as a Double.
                pendingParams = Gson().fromJson(
                    savedInstanceState.getString("updateSettingHashMap"),
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                cashFreeWebOrderId.value = savedInstanceState.getString("cashFreeWebOrderId")
                selfProfile = Gson().fromJson(savedInstanceState.getString("viewProfile"), SelfProfileResponse::class.java)
                reportOptions = savedInstanceState.getStringArrayList("reportOptions")?.map {
                    Gson().fromJson(it, ReportOption::class.java)
                } ?: emptyList()
                imagesUpdated = savedInstanceState.getBoolean("imagesUpdated")
            }
            // Empties the bundle once its contents have been copied into the view model.
            savedInstanceState.clear()
        }

        // Registers this activity as the checkout callback; if the payment SDK throws, the error
        // is printed and the activity carries on without the callback.
        try {
            com.cashfree.pg.api.CFPaymentGatewayService.getInstance().apply {
                setCheckoutCallback(this@SplashActivity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Lets the view model open the socket through this activity by calling onAction.
        appViewModel.callback = object : HomeViewModel.HomeActionListener {
            override fun onAction() {
                println("calling connectToSocket")
                connectSocket()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        localBroadcastManager.unregisterReceiver(callReceiver)
    }

    /**
     * Handles a return to the running activity that carries a data URI, read here as a payment
     * result. A non-empty ORDER_ID extra is reported through onError with that id; otherwise
     * onSuccess is reported. extras is dereferenced with !!, so the intent must carry extras
     * whenever it has data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            println("Uri:-" + intent.extras)
            val bundle = intent.extras!!
            val orderId = bundle.getString("android.intent.extra.ORDER_ID")
            println("Testing online payment onNewIntent:-" + orderId)
            if (!orderId.isNullOrEmpty()) {
                appViewModel.sessionHelper?.onError(orderId)
            } else {
                appViewModel.sessionHelper?.onSuccess()
            }
        }

    }

    /**
     * Failure is reported even when no error response is given. If sessionHelper is null,
     * nothing happens.
     */
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, s: String?) {
        println("cfError:- ${cfErrorResponse?.message}")
        appViewModel.sessionHelper?.onSuccess()
    }

    /**
     * A null or empty string is reported as success; any other string is passed to onError.
     */
    override fun onPaymentVerify(s: String?) {
        if (s.isNullOrEmpty()) appViewModel.sessionHelper?.onSuccess() else appViewModel.sessionHelper?.onError(
            s
        )
    }


    /**
     * Reopens the socket that onStop closed, but only once connectSocket has run at least once
     * since the last logout.
     */
    override fun onResume() {
        super.onResume()
        if (appViewModel.canConnectToSocket) {
            connectSocket()
        }
    }


    /**
     * Writes the view-model state that onCreate restores. Nullable fields are written only when
     * non-null, so their keys are missing otherwise. Lists and objects are stored as Gson JSON
     * strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        appViewModel.apply {
            userId?.let {
                outState.putInt("userId", it)
            }
            email?.let {
                outState.putString("adjustId", email)
            }
            lastName?.let {
                outState.putString("adid", lastName)
            }
            authToken?.let {
                outState.putString("authToken", authToken)
            }

            refCode?.let {
                outState.putString("ref", refCode)
            }
            firstName?.let {
                outState.putString("firstName", firstName)
            }
            avatar?.let {
                outState.putString("avatar", avatar)
            }
            verificationStatus?.let {
                outState.putString("verificationStatus", verificationStatus)
            }
            outState.putBoolean("mandatory", isInfoExpanded)
            outState.putBoolean("hasSubscription", hasSubscription)
            outState.putBoolean("hasPremiumSubscription", hasPremiumSubscription)
            outState.putBoolean("hasPlusSubscription", hasPlusSubscription)
            outState.putBoolean("hasSelectSubscription", hasSelectSubscription)
            profileState?.let {
                outState.putString("profileState", profileState)
            }
            percentageComplete?.let {
                outState.putInt("percentageProfileComplete", percentageComplete!!)
            }
            outState.putBoolean("use_firebase_face_recognition", isActive)
            zendeskUrl?.let {
                outState.putString("supportUrl", zendeskUrl)
            }
            outState.putBoolean("showSupport", showSupport)
            outState.putBoolean("canConnectToSocket", canConnectToSocket)
            outState.putBoolean("isAppLaunching", isPaused)
            pendingFlag.let {
                outState.putBoolean("selfie_verification_allowed", pendingFlag)
            }
            language?.let {
                outState.putString("selfie_verification_message", language)
            }
            phoneCode?.let {
                outState.putString("instagramReelWebpageURL", phoneCode!!)
            }
            // Each phone code is saved as its own JSON string so onCreate can map the list back
            // with Gson.
            val codeList = arrayListOf<String>()
            phoneCodes.forEach { phoneCode ->
                codeList.add(Gson().toJson(phoneCode))
            }
            outState.putStringArrayList("codeList", codeList)
            outState.putInt(
                "phoneCodeId",
                selectedPhoneCodeIndex
            )
            outState.putInt(
                "minLenght",
                phoneMinLength
            )
            outState.putInt(
                "maxLenght",
                phoneMaxLength
            )
            outState.putString(
                "phoneCode",
                phoneCodeLabel
            )
            outState.putString(
                "mobileNumber",
                countryName
            )
            outState.putBoolean(
                "is_unknown_asn",
                isChecked
            )
            // A null file writes a null path, which onCreate reads back as no file.
            outState.putString("gestureVerifyImage", cacheFile?.path)
            outState.putString("selfieGesture", appViewModel.phoneNumber)
            // The let already checks for null, so the !! that follows cannot fail here.
            retryCount?.let {
                outState.putInt("attempts_left", appViewModel.retryCount!!)
            }


            // toJson on a null ownInfo writes the text "null", which fromJson turns back into null
            // on restore.
            outState.putString(
                "_ownInfo",
                Gson().toJson(ownInfo)
            )
            outState.putBoolean("checkLocation", showWelcome)
            outState.putBoolean("askPermission", showTerms)
            outState.putBoolean("isLocationPermissionGranted", isReady)
            outState.putBoolean("checkFirebaseSigin", canSwipe)
            outState.putBoolean("checkNotification", canNotify)

            // Precondition: badgeCount must hold a value here, or the !! throws while the state is
            // being saved.
            outState.putInt("viewPagerPosition", badgeCount.value!!)


            outState.putBoolean("canSendMessage", isEmpty)

            outState.putInt("linkedConnectScrollPosition", pendingCount)

            outState.putInt("linkedConnectionCurrentPage", pageIndex)

            outState.putBoolean("refreshRecentPass", refreshRecentPass)

            outState.putBoolean("showRecentPassShimmer", showRecentPassShimmer)

            outState.putBoolean("clearField", isSyncing)

            outState.putString(
                "userSettings",
                Gson().toJson(setting)
            )

            // Saved as one JSON object; on restore, numbers come back as Double.
            outState.putString(
                "updateSettingHashMap",
                Gson().toJson(pendingParams)
            )
            outState.putString(
                "cashFreeWebOrderId",
                cashFreeWebOrderId.value
            )

            outState.putString(
                "viewProfile",
                Gson().toJson(selfProfile)
            )

            // Report options are saved one JSON string per entry, in order, matching the restore
            // in onCreate.
            val mArray = arrayListOf<String>()

            reportOptions.forEach { reportOption ->
                mArray.add(
                    Gson().toJson(reportOption)
                )
            }
            outState.putStringArrayList("reportOptions", mArray)
            outState.putBoolean("imagesUpdated", imagesUpdated)
        }
    }

    /**
     * Disconnects but keeps the socket object, so onResume can reconnect the same instance with
     * its listeners already attached.
     */
    override fun onStop() {
        super.onStop()
        socket?.disconnect()
    }


    /**
     * Opens the socket if it is not already connected. canConnectToSocket is set before the token
     * check, so onResume keeps retrying even if no token exists yet. The coroutine reads the token
     * and returns when it is empty. Otherwise it reconnects the existing socket or builds a new
     * one.
     */
    fun connectSocket() {
        if (socket?.connected() == true) return
        appViewModel.canConnectToSocket = true
        lifecycleScope.launch {
            try {
                val authToken = dataStore.getValue(DataStore.AUTH_TOKEN, "")
                if (authToken.isEmpty()) return@launch
                val options = IO.Options()
                // The token travels in the query string; the transport is limited to websocket,
                // and forceNew gives this socket its own manager instead of a shared one.
                options.query = "Authorization=$authToken"
                options.transports = arrayOf<String>("websocket")
                options.forceNew = true
                options.reconnection = true
                // A reused socket keeps the options it was built with, including the token in its
                // query; only the nulling at logout makes the next call build one with the current
                // token.
                if (socket != null) socket!!.connect()
                else socket = IO.socket(System.getProperty("neetho.socket.url", "https://prodsocket.example"), options).apply {
                    // The three listeners are registered right after connect(), and each one
                    // receives this activity.
                    connect()
                    on("connect", SocketConnectListener(this@SplashActivity))
                    on("disconnect", SocketDisconnectListener(this@SplashActivity))
                    on("connect_error", SocketErrorListener.INSTANCE)
                }

            } catch (E: Exception) {
                println("SocketException:--> ${E.printStackTrace()}")
            }

        }
    }

    /**
     * Always makes the banner visible. true switches it to the online style and hides it 3000 ms
     * later; false switches it to the offline style and leaves it shown until the next online
     * call.
     */
    fun showConnectivityStatus(state: Boolean) {
        connectivityPopup.visibility = View.VISIBLE
        val layoutOffline = findViewById<ConstraintLayout>(R.id.layoutOffline)
        val textViewOfflineText = findViewById<TextView>(R.id.text)
        val connectivityImage = findViewById<ImageView>(R.id.connectivity_image)
        if (state) {
            layoutOffline.background = ContextCompat.getDrawable(this, R.drawable.background_connected)
            textViewOfflineText.text = "You are back online"
            connectivityImage.setImageResource(R.drawable.toast_online)
            // The Timer runs its task on a background thread and cancels itself after one run, so
            // the view change is posted back to the UI thread.
            val timer = Timer()
            timer.schedule(timerTask {
                timer.cancel()
                runOnUiThread {
                    connectivityPopup.visibility = View.GONE
                }
            }, 3000)
        } else {
            layoutOffline.background = ContextCompat.getDrawable(this, R.drawable.background_error)
            textViewOfflineText.text = "You seem to be offline"
            connectivityImage.setImageResource(R.drawable.toast_offline)

        }

    }


    /**
     * Turns the repository's app-launch flow into LiveData observed for this activity's lifecycle.
     * Each call starts a new collection with its own AppLaunchResponseHandler, which receives the
     * results.
     */
    fun fetchAppLaunch() {
        splashActivityViewModel.repository.appLaunch().asLiveData()
            .observe(this, AppLaunchResponseHandler(this))
    }

    /**
     * Shown only if it is not already visible. The button either opens a prefilled support email
     * or, when zendeskUrl is set, opens that URL in the in-app web view.
     */
    fun showProfileDisabledDialog() {
        if (profileDisabledDialog.isVisible) return
        profileDisabledDialog.title = "Your profile has been \ndisabled!"
        profileDisabledDialog.message =
            "Your profile has been disabled temporarily as we have noticed suspicious activity which violates our terms of service.\n\nWe strongly encourage you to review your conduct within the community. Any further contravention will lead to permanent suspension of your profile."
        profileDisabledDialog.buttonText = "Support"
        // The ref id is read with runBlocking, so the click waits on the DataStore read before
        // building the message.
        profileDisabledDialog.onActionClick = {
            val refId = runBlocking { dataStore.getValue(DataStore.REF_ID, "") }

            if (appViewModel.zendeskUrl.isNullOrEmpty()) {
                // The date uses the day, abbreviated month and four-digit year pattern in the
                // device's default locale.
                val date = SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().time)

                val body = StringBuilder().apply {
                    append("\n\n\n\nDo not erase the information below -\n")
                    append("\nApp version : ${appInfo.getAppVersion()}")
                    append("\nAndroid version : ${Build.VERSION.SDK_INT}")
                    append("\nDevice : ${appInfo.getDeviceName()}")
                    append("\nRefId:$refId ")
                    append("\nDate : $date")

                }.toString()


                // The recipient is read from the team_email string resource through the dialog.
                sendEmail(
                    this,
                    "Account Disabled",
                    body,
                    profileDisabledDialog.getString(R.string.team_email)
                )

            } else navController.navigate(R.id.webView, Bundle().apply {
                putString("url", appViewModel.zendeskUrl!!)
            })
        }
        // Not cancelable, so neither back nor a tap outside dismisses it.
        profileDisabledDialog.isCancelable = false
        profileDisabledDialog.showDialogSafely(supportFragmentManager, "AccountDisabledDialog")
    }


    /**
     * Gives the nav host container a white background; called before showing login on a fresh
     * start and whenever state is restored.
     */
    fun setNavHostBackground() {
        val params = findViewById<FragmentContainerView>(R.id.nav_host_fragment)
        params.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
    }

}
