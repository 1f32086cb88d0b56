/*
 * Holds the state that the home screens share: the user's profile and account facts, subscription
 * and billing lists, phone code defaults, cached screen responses, callbacks and UI flags. Almost
 * all of it is plain mutable fields that screens read and write directly; only the MutableLiveData
 * fields notify observers. The one method, updateOwnInfo, copies an OwnInfo into the flat fields
 * that isVerified, isDeactivated and isProfileIncomplete are derived from. Construction sets the
 * phone code defaults to a single Indian entry.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.Image
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.discover.ReportOption
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.data.response.home.DiscoverResponse
import com.brirafen.app.data.response.home.FirebaseTriggerEvents
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.data.response.home.chat.ChatMessage
import com.brirafen.app.data.response.home.chat.Conversations
import com.brirafen.app.data.response.home.chat.ActiveLinkedUsers
import com.brirafen.app.data.response.home.chat.MatchedUser
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse
import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion
import com.brirafen.app.data.response.home.edit_profile.ImagePrompts
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.data.response.login.PhoneCode
import com.brirafen.app.data.response.select.SelectListResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.ui.verification.ApiState
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.google.firebase.auth.FirebaseAuth

import app.billing.ActionCallback
import app.billing.PaymentCallback
import app.billing.countryFlagEmoji
import app.network.connectivity.NetworkRefreshListener
import app.network.connectivity.ReplyPlaybackListener
import app.onboarding.stages.IndexCallback
import com.android.billingclient.api.ProductDetails

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * The constructor profile only seeds profileLiveData and initialProfile; in those initializers the
 * name profile means the parameter, not the property.
 */
class HomeViewModel(
    profile: Profile,
    repository: Repository

) : ViewModel() {
    /**
     * Starts null whatever profile is passed to the constructor.
     */
    var profile: Profile? = null
    /**
     * Created holding the constructor profile, so an observer receives it as soon as it
     * subscribes.
     */
    val profileLiveData = MutableLiveData(profile)
    val initialProfile = profile
    /**
     * These flags start true, while isRefreshing and isLoadingMore start false; a screen that
     * reads them before any write sees these defaults.
     */
    var isSyncing: Boolean = true
    var hasSeenOnboarding : Boolean = true
    var isRefreshing: Boolean = false
    var pageIndex: Int = 1
    var isLoadingMore: Boolean = false

    var showWelcome: Boolean = true
    var showTerms: Boolean = true

    var canSwipe: Boolean = true

    var userId: Int? = null
    var ref: String? = null
    var isLoaded = false

    var images: MutableList<Image> = ArrayList()
    /**
     * Also reached through the selfProfileResponse property below; both names read and write this
     * one field.
     */
    var selfProfile: SelfProfileResponse? = null
    var icebreakerQuestions: List<IcebreakerQuestion>? = null
    var imagePrompts: List<ImagePrompts>? = null
    var discoverResponse: DiscoverResponse? = null
    var recentPasses: RecentPassResponse? = null
    var requestedUsers: RecentPassResponse? = null
    var ownInfo: OwnInfo? = null
    var profileState: String? = null
    /**
     * An exact, case-sensitive match, so a null status or "Verified" both give false.
     */
    val isVerified: Boolean
        get() = verificationStatus == "verified"
    var verificationStatus: String? = null
    var isUploading = true
    var isPaused: Boolean = false
    /**
     * Also reached through the profileResponse property below; writing either name changes this
     * field.
     */
    var selfProfileAlt: SelfProfileResponse? = null
    var firstName: String? = null
    var lastName: String? = null
    var avatar: String? = null
    var isBlocked: Boolean? = null
    var percentageComplete: Int? = null
    var profileCompleteWithoutSelfie: Int? = null
    var hasSubscription: Boolean = false
    var hasPremiumSubscription: Boolean = false
    var hasSelectSubscription: Boolean = false
    var hasPlusSubscription: Boolean = false
    var ref_code: String? = null


    var pendingParams: HashMap<String, Any> = HashMap()

    var subscriptionAndNotes: SubscriptionAndNotesResponse? = null
    var subscriptionItems: List<SubscriptionItem> = emptyList()
    var isSaving = false
    var reportList: MutableList<ProductDetails> = ArrayList()

    var premiumItems: List<SubscriptionItem> = emptyList()
    var premiumList: MutableList<ProductDetails> = ArrayList()

    var selectItems: List<SubscriptionItem> = emptyList()
    var selectList: MutableList<ProductDetails> = ArrayList()

    var inappropriateImageResponse: InappropriateImageResponse? = null

    var imageNo: Int = 0

    var interactionState: String? = null
    var email: String? = null
    var avatarSource: String? = null

    /**
     * FirebaseAuth.getInstance() runs when the view model is built, so Firebase must be
     * initialized before construction.
     */
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    var phoneCodes: List<PhoneCode> = emptyList()
    /**
     * Starts at -1, and init leaves it there even though phoneCodes then holds one entry at index
     * 0.
     */
    var selectedPhoneCodeIndex = -1
    var phoneCodeLabel: String? = null
    var phoneMinLength: Int = 0
    var phoneMaxLength: Int = 0
    var countryName: String = ""
    var isEmpty = false

    var reportOptions: List<ReportOption> = emptyList()

    /**
     * Observers attach to the instance held at that moment; assigning a new MutableLiveData leaves
     * them on the old one.
     */
    var loadingState = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    var setting: Setting? = null

    var isPremium = false
    var isProcessing = false
    var isDialogShown = false
    var isRetrying = false
    var isScrolled = false
    var isReported = false

    var token: String? = null

    /**
     * Runs after the properties declared above it and before those below it. It replaces the empty
     * phoneCodes with one entry and sets the label and the 10 and 11 length bounds, the same
     * numbers passed to that entry.
     */
    init {
        phoneCodes = listOf(
            PhoneCode("+91", "IN", 1, false, "India", 10, 11)
        )
        // Built as the flag for "IN" followed by " +91"; it is not read back from phoneCodes, so
        // changing the entry means changing this line and the bounds too.
        phoneCodeLabel = "${"IN".countryFlagEmoji()} +91"
        phoneMinLength = 10
        phoneMaxLength = 11
        countryName = ""
    }

    var dataHelper: NetworkRefreshListener? = null
    var imageHelper: IndexCallback? = null
    var paymentHelper: ReplyPlaybackListener? = null
    var downloadHelper: ActionCallback? = null
    var sessionHelper: PaymentCallback? = null
    var callback: HomeActionListener? = null
    var timestamp: Long = 0L
    var phoneNumber: String? = null
    var cacheFile: File? = null
    var retryCount: Int? = 0
    /**
     * Starts at 0 rather than unset, so observers get 0 at once; as a var it carries the same
     * caveat as loadingState.
     */
    var badgeCount = MutableLiveData(0)
    var isActive: Boolean = false
    var language: String? = null
    var invitesResponse: InvitesResponse? = null
    var zendeskUrl: String? = null
    var isFirstLaunch: Boolean = false
    var combinedMatches: CombinedMatchesResponse? = null
    var selectListResponse: SelectListResponse? = null
    var canNotify: Boolean = true
    /**
     * Each callback slot here and below holds at most one ResultCallback; assigning replaces the
     * previous one.
     */
    var pendingCallback: ResultCallback? = null

    /**
     * Session state that SplashActivity keeps across logout, recreation and connectivity changes.
     */
    val isOnline = MutableLiveData<Boolean>()
    var authToken: String? = null
    var refCode: String? = null
    var isInfoExpanded: Boolean = false
    var showSupport: Boolean = false
    var canConnectToSocket: Boolean = false
    var isChecked: Boolean = false
    var isReady: Boolean = false
    var pendingCount: Int = 0
    var imagesUpdated: Boolean = false
    var refreshRecentPass: Boolean = true
    var showRecentPassShimmer: Boolean = true
    /**
     * Starts with no value; observers hear nothing until a value, null included, is set or posted.
     */
    val cashFreeWebOrderId = MutableLiveData<String?>()
    var pendingFlag: Boolean = false
    @JvmField
    var phoneCode: String? = null
    var discoverProfiles: DiscoverResponse? = null
    var likedProfiles: InvitesResponse? = null
    var likesResponse: InvitesResponse? = null
    var connections: List<MatchedUser>? = null
    var conversation: Conversations? = null
    var chatMessages: MutableList<ChatMessage>? = null
    var chatPartner: MatchedUser? = null
    var linkedConnections: List<MatchedUser>? = null
    var linkedConnectionsResponse: ActiveLinkedUsers? = null
    var recentPassList: RecentPassResponse? = null
    var recentPassResponse: RecentPassResponse? = null
    var subscriptionPlans: List<SubscriptionItem>? = null
    var selectedReportOption: ReportOption? = null
    var reportReason: String? = null
    var blockedProfile: Profile? = null
    var age: Int? = null
    var showWeekly: Boolean = false
    var usePresignedUrl: Boolean = false
    var imageUploadApi: String? = null


    var discoverCallback: ResultCallback? = null
    var invitesCallback: ResultCallback? = null
    var matchesCallback: ResultCallback? = null
    var selectCallback: ResultCallback? = null
    /**
     * True for exactly three profile states, so "active" or null give false; in this class
     * profileState is set only by updateOwnInfo.
     */
    val isDeactivated: Boolean
        get() = profileState == "deactivated" || profileState == "pending_deactivated" || profileState == "disapproved_deactivated"

    // True unless the profile is verified and at least 100% complete
    val isProfileIncomplete: Boolean
        get() = !(isVerified && (percentageComplete ?: 0) >= 100)


    /**
     * Replaces ownInfo and, for non-null input, copies thirteen of its fields. With null, ownInfo
     * becomes null but every copied field keeps its last value, so the derived checks still
     * reflect the previous info. For example, status "verified" with 100 gives isProfileIncomplete
     * false, and a later info with 90 makes it true. lastName and email are not among the fields
     * copied.
     */
    fun updateOwnInfo(newInfo: OwnInfo?) {
        ownInfo = newInfo
        newInfo?.let {
            userId = it.user_id
            ref = it.ref
            profileState = it.profile_state
            zendeskUrl = it.zendesk_url
            firstName = it.first_name
            avatar = it.avatar
            verificationStatus = it.verification_status
            percentageComplete = it.percentage_profile_complete
            profileCompleteWithoutSelfie = it.profile_complete_without_selfie
            hasSubscription = it.has_subscription
            hasPremiumSubscription = it.has_premium_subscription
            hasPlusSubscription = it.has_plus_subscription
            hasSelectSubscription = it.has_select_subscription
        }
    }

    /**
     * A single no-argument action, held in the callback field.
     */
    interface HomeActionListener {
        fun onAction()
    }

    /**
     * Three separate outcomes: a result with a success flag, a failure and a cancellation; the
     * callback fields above hold implementations.
     */
    interface ResultCallback {
        fun onResult(isSuccess: Boolean)
        fun onFailure()
        fun onCancelled()
    }

    // Set by the PhonePe screen: gets the mandate intent once its fields arrive
    var onPhonePeIntentReady: ((android.content.Intent) -> Unit)? = null
    // The buy screen that a PhonePe payment returns to
    var buySubscriptionScreen: androidx.fragment.app.Fragment? = null
    // Copied from the subscription-and-notes response when the Premium page loads it
    var constantText: com.brirafen.app.data.response.subscriptions.ConstantText? = null
    var name: String? = null
    var profile_image_url: String? = null
    var gender: String? = null
    @JvmField var shouldRefresh: Boolean = true
    var paid_members_only_novideocalls: Boolean = false
    // The message of a failed subscription-and-notes load on the Select page
    val errorData = MutableLiveData<String>()

    // Enables or disables the selfie screen's submit and retake buttons
    val verificationState = MutableLiveData(ApiState.NONE)
    // Set once the photos under review have been changed, so they may be sent again
    @JvmField var isVerificationStep = false

    /** A one-shot request for the Discover tab to reload, set after the account is reactivated. */
    var isVisible: Boolean = false
    @JvmField var aboutProfileVisible: Boolean = false
    @JvmField var pendingProfile: Profile? = null
    @JvmField var isAudioPromptUpdated: Boolean = false
    /** Emits when the own profile is to be shown again (the story screen). */
    val response = MutableLiveData<SelfProfileResponse?>()
    /** Set by the subscription-management screen to leave it once the subscription changes. */
    var onSubscriptionChanged: (() -> Unit)? = null
    /** The edit copy of the own profile, as the icebreaker and general-info screens name it. */
    var profileResponse: SelfProfileResponse?
        get() = selfProfileAlt
        set(value) { selfProfileAlt = value }
    /** The saved own profile, as the general-info and story screens name it. */
    var selfProfileResponse: SelfProfileResponse?
        get() = selfProfile
        set(value) { selfProfile = value }

    // What the chat screens read: can_make_audio_call, can_make_video_call and can_play_trivia as
    // app launch (AppLaunchResponseHandler) stores them.
    var isAudioCall: Boolean = false
    var isVideoCall: Boolean = false
    var isTriviaMode: Boolean = false
    // Extra calls bought on top of the plan; nothing fills it yet.
    var hasTopUp: Boolean = false
    // The trivia round last fetched; cleared before a new trivia invite is opened from a chat.
    var triviaSession: AcceptTriviaRequest? = null
    // Realtime events for the home screens, observed by the chat.
    val homeEvents = MutableLiveData<FirebaseTriggerEvents>()

    var isOpen: Boolean = false
    var isOtpError: Boolean = false
    @JvmField
    var timerBase: Long = 0L
    @JvmField
    var timerExpired: Boolean = false
}
