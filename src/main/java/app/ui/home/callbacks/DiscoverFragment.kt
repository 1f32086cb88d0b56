/*
 * Shows discover profiles one at a time. getNewProfiles fetches a batch through the
 * DiscoverViewModel repository and caches it in the activity-scoped HomeViewModel as
 * discoverResponse; showProfile then renders the head user as typed RecyclerView rows in the
 * profile's display order. Pass, like and report each queue a status map in statusArray and the
 * ref in likedRefIds, and pass and like also drop the head user so loadProfiles shows the next one
 * or fetches more. The next fetch sends the queued statuses, filters those refs out of the new
 * batch and clears both lists on success. binding exists only from onViewCreated until
 * onDestroyView, so every method using binding!! must run inside that window.
 */
package app.ui.home.callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.enums.MessageType
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Image
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.profile.ProfileImageRV
import com.brirafen.app.data.model.profile.ProfileNameRv
import com.brirafen.app.data.model.profile.RecyclerViewType
import com.brirafen.app.ui.SendReplyActivity
import com.brirafen.app.viewmodels.DiscoverViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import app.billing.EventLogger
import app.billing.buildEducationItems
import app.billing.buildGeneralInfoItems
import app.billing.buildOwnInfoChecklist
import app.billing.dpToPx
import app.billing.showDialogSafely
import app.billing.sharedCounter
import app.chat.adapter.ProfileAdapter
import app.navigation.directions.WebView
import app.ui.binding.DiscoverBinding
import app.ui.binding.UpdatePreferencesBinding
import app.ui.dialog.ActionSheetDialogFragment
import app.ui.dialog.ConnectDialog
import app.ui.dialog.CustomProgressBarDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ImageUploadSheet
import app.ui.dialog.ImageZoomDialog
import app.ui.dialog.RateAppDialog
import app.ui.videocall.getOrCreateFile
import app.util.helpers.AppHelpers
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverFragment :
    HiltViewProfileFragmentBase(R.layout.discover_fragment) {

    /**
     * Replaced by each showProfile call; being nullable, audio pause calls made before the first
     * render simply do nothing.
     */
    var profileAdapter: ProfileAdapter? = null

    /**
     * Camera plus an image-reading permission chosen by API level: on Android 13 (TIRAMISU) and
     * above the second entry is READ_MEDIA_IMAGES, below it READ_EXTERNAL_STORAGE.
     */
    @JvmField
    val permissions =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            mutableListOf<String>(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        else
            mutableListOf<String>(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )

    /**
     * Rows for the profile on screen; showProfile clears and refills it before creating the
     * adapter, and onResume replaces the report row in place and notifies the adapter at that
     * index.
     */
    private val recyclerItems: MutableList<RecyclerViewType> = mutableListOf()

    /**
     * Dialogs shown from this screen are given their title, message, button text and button action
     * just before showDialogSafely displays them.
     */
    @Inject
    lateinit var customProgressBar: CustomProgressBarDialogFragment
    @Inject
    lateinit var outOfLikesDialog: GenericBottomDialog
    @Inject
    lateinit var connectedDialog: ConnectDialog
    @Inject
    lateinit var reportDialog: GenericBottomDialog
    @Inject
    lateinit var unmatchDialog: GenericBottomDialog
    @Inject
    lateinit var discardDialog: GenericBottomDialog
    @Inject
    lateinit var blockProfileDialog: GenericBottomDialog
    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var rateAppDialog: RateAppDialog
    @Inject
    lateinit var selfieVerifyDialog: ImageUploadSheet
    @Inject
    lateinit var notesLimitDialog: GenericBottomDialog
    @Inject
    lateinit var photoLimitDialog: GenericBottomDialog
    @Inject
    lateinit var imageZoomDialog: ImageZoomDialog
    @Inject
    lateinit var actionBottomSheetDialog: ActionSheetDialogFragment
    @Inject
    lateinit var likeProfileDialog: GenericBottomDialog
    @Inject
    lateinit var passProfileDialog: GenericBottomDialog
    @Inject
    lateinit var geneicBottomDialog: GenericBottomDialog
    @Inject
    lateinit var activateAccountDialog: GenericBottomDialog
    /**
     * Pending status maps, each with "status" (pass, like or report) and "ref"; sent as
     * "status_array" with the next getNewProfiles request and cleared only when a request
     * succeeds, so after an error they go out again with the retry.
     */
    @JvmField
    val statusArray = arrayListOf<Any>()
    /**
     * Refs acted on since the last successful fetch; a new batch drops every user whose
     * general_information.ref appears here, then the list is cleared.
     */
    @JvmField
    val likedRefIds = arrayListOf<Any>()
    /**
     * Checked before showing fetch errors, before reporting and before opening the reply screen;
     * it starts true.
     */
    @JvmField
    var isFragmentActive = true

    lateinit var notificationPermissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>
    /**
     * Registered at most once per fragment instance by the isInitialized check at the end of
     * onViewCreated; its results go to CameraStoragePermissionListener.
     */
    lateinit var permissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>

    @JvmField
    var notificationPermissionGranted = false
    @JvmField
    var needsRefresh: Boolean = false

    /**
     * Non-null only between onViewCreated and onDestroyView; the discoverCallback methods use
     * binding?. so a call arriving after the view is gone changes nothing.
     */
    var binding: DiscoverBinding? = null
    /**
     * Scoped to this fragment, whereas homeViewModel is shared with the activity, which is why the
     * fetched batch, own info and flags are kept in homeViewModel and survive this view being
     * recreated.
     */
    val discoverViewModel: DiscoverViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Set by showProfile to the head of the cached user list; the header, like and report code
     * read it, so they need a profile to have been shown first.
     */
    lateinit var currentProfile: Profile

    lateinit var navController: NavController

    /**
     * When true, refreshView discards the head user before reloading, and showProfile scrolls the
     * list to the top and resets the flag.
     */
    var scrollToTopPending: Boolean = false

    var pendingFlagOne: Boolean? = null
    var pendingFlagTwo: Boolean? = null
    /**
     * Zero shows the instagram button in the header; any other value shows the name, verified
     * badge and three-dots menu instead, and that path reads currentProfile.
     */
    var selfieState = 0
    /**
     * loadJob, photoJob and likeJob are all cancelled in both onDestroyView and
     * onSaveInstanceState.
     */
    private var loadJob: Job? = null
    @JvmField
    var photoJob: Job? = null
    /**
     * Non-null from the launch in getNewProfiles until its observer receives an error or success
     * response; onResume checks it to choose between reloading and showing the shimmer.
     */
    var fetchJob: Job? = null
    @JvmField
    var likeJob: Job? = null
    @JvmField
    var profileJob: Job? = null

    // Looks up a child view that the layout must contain, failing the same way a generated view binding does.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Creates binding first because every later step dereferences it, then wires the click
     * listeners, the notification permission request, the header mode and the HomeViewModel
     * callback, and renders through refreshView. Both registerForActivityResult calls happen here,
     * before the fragment is started, as the Activity Result API requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are positional and must follow DiscoverBinding's constructor order; a layout
        // missing any of these IDs, including the four inside update_preference_layout, throws
        // NullPointerException naming the missing resource.
        binding = DiscoverBinding(
            view as ConstraintLayout,
            view.findRequiredView(R.id.activate_account_btn),
            view.findRequiredView(R.id.activate_account_view),
            view.findRequiredView(R.id.animation_background),
            view.findRequiredView(R.id.animation_image),
            view.findRequiredView(R.id.button_left_parent),
            view.findRequiredView(R.id.button_right_parent),
            view.findRequiredView(R.id.connect),
            view.findRequiredView(R.id.discover_firstname_top),
            view.findRequiredView(R.id.discover_firstname_verified),
            view.findRequiredView(R.id.discover_instagram),
            view.findRequiredView(R.id.dummy_image_1),
            view.findRequiredView(R.id.dummy_image_2),
            view.findRequiredView(R.id.dummy_image_3),
            view.findRequiredView(R.id.dummy_image_4),
            view.findRequiredView(R.id.error_view),
            view.findRequiredView(R.id.header),
            view.findRequiredView(R.id.image_background),
            view.findRequiredView(R.id.location_permission),
            view.findRequiredView(R.id.lpv_image_background),
            view.findRequiredView(R.id.lpv_title),
            view.findRequiredView(R.id.open_settings),
            view.findRequiredView(R.id.pass),
            view.findRequiredView(R.id.profile_action_layout),
            view.findRequiredView(R.id.profile_rv),
            view.findRequiredView(R.id.progress_bar),
            view.findRequiredView(R.id.reload_btn),
            view.findRequiredView(R.id.shimmer_image_height),
            view.findRequiredView(R.id.shimmer_parent),
            view.findRequiredView(R.id.title),
            view.findRequiredView(R.id.toolbar_three_dots),
            view.findRequiredView<View>(R.id.update_preference_layout).let { updatePreferenceLayout ->
                UpdatePreferencesBinding(
                    updatePreferenceLayout as ConstraintLayout,
                    updatePreferenceLayout.findRequiredView(R.id.update_preference_header),
                    updatePreferenceLayout.findRequiredView(R.id.update_preference_reel_icon),
                    updatePreferenceLayout.findRequiredView(R.id.update_preferences)
                )
            }
        )

        navController = findNavController()

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again on the next onViewCreated.
        homeViewModel.loadingState.observe(
            viewLifecycleOwner,
            ProfileOptionsDataObserver(ChatClickableToggle(this))
        )

        binding!!.pass.setOnClickListener(ProfileJobClickListener(this))
        binding!!.connectIcon.setOnClickListener(LaunchClickListener(this))

        binding!!.updatePreferenceLayout.updatePreferences.setOnClickListener(
            InviteSettingsClickListener(this)
        )

        binding!!.activateButton.setOnClickListener(
            ActivateAccountClickListener2(this)
        )
        binding!!.reloadButton.setOnClickListener(
            DialogCloseClickListener(this)
        )
        notificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                NotificationPermissionListener(this)
            )
        // Only when homeViewModel.isReady: POST_NOTIFICATIONS is checked, the result is stored in
        // notificationPermissionGranted, and a missing grant starts the system request whose
        // answer reaches NotificationPermissionListener.
        if (homeViewModel.isReady) {
            val hasPermission: Boolean = ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            notificationPermissionGranted = hasPermission
            if (!hasPermission) {
                notificationPermissionLauncher.launch(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
        // The update-preferences header stays visible only when phoneCode holds text; openUrl
        // navigates with the same value.
        if (homeViewModel.phoneCode.isNullOrEmpty())
            binding!!.updatePreferenceLayout.updatePreferenceHeader.visibility = View.GONE

        binding!!.updatePreferenceLayout.updatePreferenceReelIcon.setOnClickListener(
            ClickListener(this)
        )
        binding!!.discoverInstagram.setOnClickListener(
            ActionClickListener(this)
        )

        binding!!.toolbarThreeDots.setOnClickListener(
            ReportBlockClickListener(this)
        )

        // currentProfile must already be set when selfieState is non-zero, because the verified
        // badge reads currentProfile.is_verified here.
        if (selfieState != 0) {
            binding!!.discoverInstagram.visibility = View.GONE
            binding!!.toolbarThreeDots.visibility = View.VISIBLE
            binding!!.discoverFirstname.visibility = View.VISIBLE
            binding!!.discoverFirstnameVerified.visibility =
                if (currentProfile.is_verified) View.VISIBLE else View.GONE
        } else {
            binding!!.discoverInstagram.visibility = View.VISIBLE
            binding!!.toolbarThreeDots.visibility = View.GONE
            binding!!.discoverFirstname.visibility = View.GONE
            binding!!.discoverFirstnameVerified.visibility = View.GONE
        }

        binding!!.openSettings.setOnClickListener(
            AppSettingsClickListener(this)
        )

        refreshView()

        // Assigned on every view creation, replacing the callback of any earlier view. onResult
        // hides the location-permission banner on true and shows it on false, onFailure scrolls
        // the list to the top, and onCancelled starts a fetch with changeScreen false, so the
        // shimmer appears while it loads.
        homeViewModel.discoverCallback = object : HomeViewModel.ResultCallback {
            override fun onResult(result: Boolean) {
                binding?.let {
                    if (result) {
                        it.locationPermission.visibility = View.GONE
                    } else {
                        it.locationPermission.visibility = View.VISIBLE
                        it.locationPermission.setOnClickListener(NoOpClickListener.instance)
                    }
                }
            }

            override fun onFailure() {
                binding?.profileList?.smoothScrollToPosition(0)
            }

            override fun onCancelled() {
                getNewProfiles(false)
            }
        }
        // lateinit properties outlive onDestroyView, so this guard keeps the launcher from being
        // registered a second time when the view is recreated for the same fragment instance.
        if (!::permissionLauncher.isInitialized) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(), CameraStoragePermissionListener(this)
            )
        }
    }

    /**
     * A deactivated account sees only the activate panel, and the cached batch is dropped so that
     * reactivation starts with a fresh fetch. Otherwise, with scrollToTopPending set, the head
     * user is removed first: users [A, B, C] become [B, C], the shimmer shows, and
     * loadProfiles(true) renders B with the slide-up animation; without the flag the current head
     * is drawn again without animation.
     */
    fun refreshView() {
        if (homeViewModel.isDeactivated) {
            binding!!.apply {
                profileList.visibility = View.GONE
                profileActionLayout.visibility = View.GONE
                animationBackground.visibility = View.GONE
                shimmerParent.visibility = View.GONE
                updatePreferenceLayout.root.visibility = View.GONE
                activateView.visibility = View.VISIBLE
            }
            homeViewModel.discoverResponse = null
        } else {
            if (scrollToTopPending) {
                // The emptiness check keeps removeAt(0) from throwing on an empty list or a
                // missing response.
                val hasUsers = homeViewModel.discoverResponse?.users?.isNotEmpty() == true
                if (hasUsers){homeViewModel.discoverResponse?.users?.removeAt(0)}
                showLoading()
                loadProfiles(true)
            } else
                loadProfiles(false)
        }
    }

    /**
     * Sends the queued statuses and observes the repository flow as LiveData tied to
     * viewLifecycleOwner; each emission is Loading, Error or Success. changeScreen is passed to
     * getProfiles and also decides whether Loading swaps in the shimmer. Every call installs a new
     * observer on a new LiveData.
     */
    fun getNewProfiles(changeScreen: Boolean) {
        fetchJob = lifecycleScope.launchWhenCreated {
            val data: HashMap<String, Any> = hashMapOf("status_array" to statusArray)
            discoverViewModel.repository.getProfiles(changeScreen, data)
                .asLiveData().observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is ApiResponse.Error -> {
                            // The message is shown only for an active fragment, a backend error
                            // and a non-empty message; the error view with its reload button
                            // appears for every error, and the queued statuses stay for the next
                            // attempt.
                            if (isFragmentActive && response.errorResponse.is_backend_error &&
                                !response.errorResponse.message.isNullOrEmpty()
                            )
                                AppHelpers.showConstraintLayoutError(
                                    binding!!.root,
                                    "binding.root",
                                    response,
                                    requireContext(),
                                    binding!!.root
                                )
                            fetchJob = null
                            hideAllViews()
                            binding!!.errorView.visibility = View.VISIBLE
                        }

                        is ApiResponse.Loading -> {
                            // With changeScreen true the current screen stays up while the request
                            // runs instead of switching to the shimmer.
                            if (!changeScreen) {
                                showLoading()
                            }
                        }

                        is ApiResponse.Success -> {
                            fetchJob = null
                            // A Success response must carry data; the non-null assertion throws
                            // otherwise.
                            val discover = response.data!!
                            var users = discover.users.toMutableList()
                            // Example: likedRefIds [r2] and a batch with refs r1, r2, r3 keeps r1
                            // and r3, so a user already passed, liked or reported here is not
                            // shown again.
                            try {
                                users = users.filter { user ->
                                    !likedRefIds.contains(user.general_information.ref)
                                }.toMutableList()
                            } catch (e: Exception) {
                                // filtering is best effort; the unfiltered list is kept
                            }
                            discover.users = users
                            // Both lists are cleared because the request that just succeeded
                            // carried the queued statuses.
                            likedRefIds.clear()
                            statusArray.clear()
                            homeViewModel.discoverResponse = discover
                            homeViewModel.updateOwnInfo(discover.own_info)
                            homeViewModel.pendingCallback?.onCancelled()
                            // Own-profile fields are persisted with fallbacks: an empty string for
                            // missing text and -1 for a missing age or user ID.
                            dataStore.setValue(
                                DataStore.PROFILE_STATE,
                                homeViewModel.profileState ?: ""
                            )
                            dataStore.setValue(DataStore.REF_ID, homeViewModel.ref ?: "")
                            dataStore.setValue(
                                DataStore.OWN_AGE,
                                homeViewModel.ownInfo?.age ?: -1
                            )
                            dataStore.setValue(
                                DataStore.OWN_GENDER,
                                homeViewModel.ownInfo?.gender ?: ""
                            )
                            dataStore.setValue(
                                DataStore.OWN_FAITH,
                                homeViewModel.ownInfo?.faith_name ?: ""
                            )
                            dataStore.setValue(DataStore.USER_ID, homeViewModel.userId ?: -1)
                            // Loads the photos of the user about to be shown into the dummy image
                            // views; showProfile does the same for the user after it.
                            if (homeViewModel.discoverResponse!!.users.isNotEmpty())
                                loadPhotos(homeViewModel.discoverResponse!!.users[0].photos)
                            // Set from the filtered list, so a batch whose users were all filtered
                            // out counts as empty and loadProfiles then shows the empty state
                            // instead of fetching again.
                            homeViewModel.discoverResponse!!.recievedEmptyUsersList =
                                discover.users.isEmpty()
                            homeViewModel.reportOptions = discover.report_options
                            // hideAllViews clears every panel, the error view included, before
                            // exactly one of the empty state or the profile is shown.
                            hideAllViews()
                            if (homeViewModel.discoverResponse!!.users.isEmpty())
                                showEmptyState()
                            else
                                showProfile(true)
                        }
                    }
                }
        }
    }

    /**
     * Loads up to the first four photos into placeholderImage1 to placeholderImage4 in order, each
     * center-cropped to fit its view with 16 dp rounded corners and a placeholder drawable; photos
     * past the fourth are ignored and an empty list changes nothing. Each used view's height
     * becomes half of sharedCounter, truncated: 1001 gives 500. Views beyond the list's size keep
     * their previous image and height.
     */
    fun loadPhotos(photos: List<Image>) {
        if (photos.isNotEmpty()) {
            binding!!.apply {
                Picasso.get().load(photos[0].photo)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .transform(RoundedCornersTransformation(dpToPx(16, requireContext()), 0))
                    .placeholder(R.drawable.background_image_radius_27)
                    .into(
                        placeholderImage1,
                        object : Callback {
                            // Success and failure of each load are both ignored.
                            override fun onSuccess() {
                            }

                            override fun onError(e: Exception?) {
                            }
                        }
                    )
                // The value is assigned straight to layoutParams.height, so it is in pixels.
                placeholderImage1.layoutParams = placeholderImage1.layoutParams.apply {
                    height = (sharedCounter * 0.5).toInt()
                }
                if (photos.size > 1) {
                    Picasso.get().load(photos[1].photo)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(RoundedCornersTransformation(dpToPx(16, requireContext()), 0))
                        .placeholder(R.drawable.background_image_radius_27)
                        .into(
                            placeholderImage2,
                            object : Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                }
                            }
                        )
                    placeholderImage2.layoutParams = placeholderImage2.layoutParams.apply {
                        height = (sharedCounter * 0.5).toInt()
                    }
                }
                if (photos.size > 2) {
                    Picasso.get().load(photos[2].photo)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(RoundedCornersTransformation(dpToPx(16, requireContext()), 0))
                        .placeholder(R.drawable.background_image_radius_27)
                        .into(
                            placeholderImage3,
                            object : Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                }
                            }
                        )
                    placeholderImage3.layoutParams = placeholderImage3.layoutParams.apply {
                        height = (sharedCounter * 0.5).toInt()
                    }
                }
                if (photos.size > 3) {
                    Picasso.get().load(photos[3].photo)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(RoundedCornersTransformation(dpToPx(16, requireContext()), 0))
                        .placeholder(R.drawable.background_image_radius_27)
                        .into(
                            placeholderImage4,
                            object : Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                }
                            }
                        )
                    placeholderImage4.layoutParams = placeholderImage4.layoutParams.apply {
                        height = (sharedCounter * 0.5).toInt()
                    }
                }
            }
        }
    }

    /**
     * No cached batch: fetch one with the shimmer. An empty cached list: show the empty state if
     * the server itself sent nothing, otherwise fetch more without the shimmer because the list
     * was used up here. Otherwise show the head user. Example: after passing the last user of a
     * batch, users is [] with recievedEmptyUsersList false, so getNewProfiles(true) runs and
     * carries the queued pass statuses.
     */
    fun loadProfiles(changeScreen: Boolean) {
        if (homeViewModel.discoverResponse == null) {
            getNewProfiles(false)
        } else if (homeViewModel.discoverResponse!!.users.isEmpty()) {
            if (homeViewModel.discoverResponse!!.recievedEmptyUsersList)
                showEmptyState()
            else {
                getNewProfiles(true)
            }
        } else {
            showProfile(changeScreen)
        }
    }

    /**
     * Requires discoverResponse to be non-null with at least one user, which loadProfiles checks.
     * Shows the profile panels, pauses the previous adapter's audio, preloads the next user's
     * photos, then rebuilds recyclerItems from the display order and attaches a new adapter.
     */
    fun showProfile(changeScreen: Boolean) {
        binding!!.apply {
            profileList.visibility = View.VISIBLE
            profileActionLayout.visibility = View.VISIBLE
            animationBackground.visibility = View.GONE
            shimmerParent.visibility = View.GONE
            updatePreferenceLayout.root.visibility = View.GONE
            activateView.visibility = View.GONE
        }
        profileAdapter?.releaseOrPauseAudio(true)
        if (homeViewModel.discoverResponse!!.users.size > 1)
            loadPhotos(homeViewModel.discoverResponse!!.users[1].photos)
        recyclerItems.clear()

        currentProfile = homeViewModel.discoverResponse!!.users.first()
        // A missing or empty server order falls back to this default sequence. A server-supplied
        // list is the profile's own list, so the inserts below change it in place, and the
        // contains checks stop a redraw of the same profile from adding "invite" or "add_detail"
        // twice.
        val displayOrder = currentProfile.discover_profile_order.let { order ->
            if (order.isNullOrEmpty()) mutableListOf(
                "name",
                "photo_1",
                "audio",
                "prompt_1",
                "my_basics",
                "photo_2",
                "settles",
                "prompt_2",
                "photo_3",
                "old_work",
                "prompt_3",
                "photo_4"
            ) else order
        }
        // An invite row goes first whenever the profile carries a request_object.
        if (currentProfile.request_object != null && !displayOrder.contains("invite"))
            displayOrder.add(0, "invite")
        // add_detail goes directly after photo_2 when photo_2 is present: in the default order
        // photo_2 sits at index 5, or 6 after an invite was inserted, so add_detail lands just
        // before "settles".
        displayOrder.indexOf("photo_2").takeIf { it != -1 && !displayOrder.contains("add_detail") }
            ?.let { afterPhoto2 ->
                displayOrder.add(afterPhoto2 + 1, "add_detail")
            }

        binding!!.discoverFirstname.text =
            currentProfile.general_information.first_name.toString()
        binding!!.discoverFirstnameVerified.visibility =
            if (currentProfile.is_verified) View.VISIBLE else View.GONE
        // Each key adds at most one row, except "name", which adds two; unknown keys are skipped.
        // View types: invite 0, name 12 and 1, photos 2, my_basics 3, old_work 5, audio 6, settles
        // 8, prompts 9, add_detail 10; the report row, type 4, is appended after the loop.
        displayOrder.forEach { key ->
            when (key) {
                "invite" -> {
                    if (currentProfile.request_object != null) {
                        val invite = currentProfile.request_object
                        recyclerItems.add(
                            RecyclerViewType(
                                viewType = 0,
                                requestObject = invite
                            )
                        )
                    }
                }

                "name" -> {
                    // partial_work's work and education fill these strings; either one stays empty
                    // when missing.
                    val professionBuilder = StringBuilder()
                    val educationBuilder = StringBuilder()
                    currentProfile.partial_work?.run {
                        work?.let { professionBuilder.append(it) }
                        education?.let { educationBuilder.append(it) }
                    }
                    val nameRV = ProfileNameRv(
                        name = currentProfile.general_information.first_name ?: "",
                        age = currentProfile.general_information.age.toString(),
                        isVerified = currentProfile.is_verified,
                        designation = professionBuilder.toString(),
                        collegeString = educationBuilder.toString(),
                        showReportBlock = true
                    )
                    // Two name rows with the same content are added, one of view type 12 and one
                    // of type 1.
                    recyclerItems.add(RecyclerViewType(12, profileNameRV = nameRV))

                    recyclerItems.add(
                        RecyclerViewType(
                            1,
                            profileNameRV = ProfileNameRv(
                                name = currentProfile.general_information.first_name
                                    ?: "",
                                age = currentProfile.general_information.age.toString(),
                                isVerified = currentProfile.is_verified,
                                designation = professionBuilder.toString(),
                                collegeString = educationBuilder.toString(),
                                showReportBlock = true
                            )
                        )
                    )
                }

                "audio" -> {
                    currentProfile.audio_prompt?.let { audio ->
                        recyclerItems.add(
                            RecyclerViewType(
                                6,
                                audioPromptRV = audio
                            )
                        )
                    }
                }

                "prompt_1" -> {
                    val prompts = currentProfile.icebreakers
                    // A prompt is skipped when the list is missing, shorter than its position, or
                    // its question_id is 0; prompt_2 needs at least two entries and checks index
                    // 1, prompt_3 checks index 2.
                    if (prompts == null || prompts.size < 1 || prompts[0].question_id == 0) return@forEach
                    val breaker = prompts.getOrNull(0) ?: return@forEach
                    recyclerItems.add(
                        RecyclerViewType(
                            9,
                            icebreaker = breaker
                        )
                    )
                }

                "prompt_2" -> {
                    val prompts = currentProfile.icebreakers
                    if (prompts == null || prompts.size < 2 || prompts[1].question_id == 0) return@forEach
                    val breaker = prompts.getOrNull(1) ?: return@forEach
                    recyclerItems.add(
                        RecyclerViewType(
                            9,
                            icebreaker = breaker
                        )
                    )
                }

                "prompt_3" -> {
                    val prompts = currentProfile.icebreakers
                    if (prompts == null || prompts.size < 3 || prompts[2].question_id == 0) return@forEach
                    val breaker = prompts.getOrNull(2) ?: return@forEach
                    recyclerItems.add(
                        RecyclerViewType(
                            9,
                            icebreaker = breaker
                        )
                    )
                }

                "photo_1" -> {
                    // Only the first photo row carries userDistanceandfaith, and a null URL
                    // becomes "" here; photos 2 to 4 pass an empty string in that position and
                    // require a non-null URL.
                    if (currentProfile.photos.isNotEmpty()) {
                        val profileImage = ProfileImageRV(
                            currentProfile.photos[0].photo ?: "",
                            currentProfile.userDistanceandfaith,
                            currentProfile.photos[0].prompt ?: "",
                            currentProfile.photos[0].prompt_id ?: ""
                        )
                        recyclerItems.add(
                            RecyclerViewType(
                                2,
                                profileImageRV = profileImage
                            )
                        )
                    }
                }

                "photo_2" -> {
                    if (currentProfile.photos.size >= 2) {
                        val profileImage2 = ProfileImageRV(
                            currentProfile.photos[1].photo!!,
                            "",
                            currentProfile.photos[1].prompt ?: "",
                            currentProfile.photos[1].prompt_id ?: ""
                        )
                        recyclerItems.add(
                            RecyclerViewType(
                                2,
                                profileImageRV = profileImage2
                            )
                        )
                    }
                }

                "photo_3" -> {
                    if (currentProfile.photos.size >= 3) {
                        val profileImage3 = ProfileImageRV(
                            currentProfile.photos[2].photo!!,
                            "",
                            currentProfile.photos[2].prompt ?: "",
                            currentProfile.photos[2].prompt_id ?: ""
                        )
                        recyclerItems.add(
                            RecyclerViewType(
                                2,
                                profileImageRV = profileImage3
                            )
                        )
                    }
                }

                "photo_4" -> {
                    if (currentProfile.photos.size >= 4) {
                        val profileImage4 = ProfileImageRV(
                            currentProfile.photos[3].photo!!,
                            "",
                            currentProfile.photos[3].prompt ?: "",
                            currentProfile.photos[3].prompt_id ?: ""
                        )
                        recyclerItems.add(
                            RecyclerViewType(
                                2,
                                profileImageRV = profileImage4
                            )
                        )
                    }
                }

                "my_basics" -> {
                    val basicsItems = currentProfile.buildGeneralInfoItems()
                    recyclerItems.add(
                        RecyclerViewType(
                            3,
                            basics = basicsItems
                        )
                    )
                }

                "add_detail" -> {
                    // No checklist row is added while own info has not been loaded.
                    val ownInfo = homeViewModel.ownInfo
                    ownInfo?.let {
                        val checklist = buildOwnInfoChecklist(it)
                        recyclerItems.add(
                            RecyclerViewType(
                                10,
                                add_detail = checklist
                            )
                        )
                    }
                }

                "old_work" -> {
                    // Skipped when old_work_v1 is null; otherwise buildEducationItems supplies the
                    // row content.
                    if (currentProfile.old_work_v1 != null) {
                        val socialItems = currentProfile.buildEducationItems()
                        recyclerItems.add(
                            RecyclerViewType(
                                5,
                                work = socialItems
                            )
                        )
                    }
                }

                "settles" -> {
                    // Added only for a non-null, non-empty settle name.
                    currentProfile.general_information.settle?.name
                        ?.takeIf { it.isNotEmpty() }?.let { value ->
                            recyclerItems.add(
                                RecyclerViewType(
                                    8,
                                    settleDown = value
                                )
                            )
                        }
                }
            }
        }

        // The self-verify entry is on when the server flag is true or absent and the user is not
        // yet verified; for example, a null flag with isVerified false gives ("self_verify",
        // true). Report and block is always on.
        val reportItems = mutableListOf<Pair<String, Boolean>>()
        val showSelfVerify =
            ((homeViewModel.discoverResponse?.show_profile_verify_button ?: true) && !homeViewModel.isVerified)
        reportItems += "self_verify" to showSelfVerify
        reportItems += "report_block" to true
        recyclerItems.add(RecyclerViewType(4, report_block = reportItems))
        // A positive reply_id gives the match icon; zero or below gives the like icon.
        val connectIcon = if (currentProfile.reply_id > 0)
            R.drawable.discover_match
        else
            R.drawable.discover_like

        binding!!.connectIcon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, connectIcon, null)
        )

        // Each render installs a fresh LinearLayoutManager and a fresh ProfileAdapter over
        // recyclerItems.
        binding!!.profileList.apply {
            layoutManager = LinearLayoutManager(context)
            profileAdapter = ProfileAdapter(
                context,
                recyclerItems,
                true,
                true,
                ChatActionsListener(this@DiscoverFragment)
            )
            profileAdapter?.releaseOrPauseAudio(true)
            if (currentProfile.audio_prompt?.audio_url?.isNotEmpty() == true) {
                // Each render with an audio URL downloads into a new file named with the current
                // time in milliseconds; the observer's handler receives the fragment, this
                // RecyclerView and that file.
                val cachedFile = getOrCreateFile(requireContext(), "DownloadedAudio${Date().time}")
                discoverViewModel.repository.downloadAudio(
                    currentProfile.audio_prompt!!.audio_url!!,
                    cachedFile.path
                ).asLiveData().observe(
                    viewLifecycleOwner,
                    ProfileOptionsObserver(FileUploadResponseHandler(this@DiscoverFragment, this, cachedFile))
                )
            }
            adapter = profileAdapter
            // The slide-up animation plays on the list only when moving to a new profile.
            if (changeScreen) {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
            }
            // scrollToPosition(0) jumps without animation, and the flag is reset so it applies to
            // a single render.
            if (scrollToTopPending) {
                scrollToPosition(0)
                scrollToTopPending = false
            }
            // No view of type 2, the photo rows, is kept in the recycled pool, so a photo row
            // scrolled back into view gets a newly created view holder.
            recycledViewPool.setMaxRecycledViews(2, 0)
        }
    }

    /**
     * Shows only the shimmer and hides every other panel, the error view included.
     */
    fun showLoading() {
        binding!!.apply {
            profileList.visibility = View.GONE
            profileActionLayout.visibility = View.GONE
            animationBackground.visibility = View.GONE
            shimmerParent.visibility = View.VISIBLE
            updatePreferenceLayout.root.visibility = View.GONE
            activateView.visibility = View.GONE
            errorView.visibility = View.GONE
        }
    }

    /**
     * Hides every panel; callers then show the one they need.
     */
    private fun hideAllViews() {
        binding!!.apply {
            profileList.visibility = View.GONE
            profileActionLayout.visibility = View.GONE
            animationBackground.visibility = View.GONE
            shimmerParent.visibility = View.GONE
            updatePreferenceLayout.root.visibility = View.GONE
            activateView.visibility = View.GONE
            errorView.visibility = View.GONE
        }
    }

    /**
     * Shows only the update-preferences panel; the error view's visibility is left as it was.
     */
    fun showEmptyState() {
        binding!!.apply {
            profileList.visibility = View.GONE
            profileActionLayout.visibility = View.GONE
            animationBackground.visibility = View.GONE
            shimmerParent.visibility = View.GONE
            updatePreferenceLayout.root.visibility = View.VISIBLE
            activateView.visibility = View.GONE
        }
    }

    /**
     * Queues a "pass" status and the ref, drops the head user, starts PassAndNextCoroutine with
     * the ref and tab name "discover", shows the next user through loadProfiles(true) and keeps
     * PassAnimationCoroutine in likeJob. Removing the head before loadProfiles is what brings the
     * next user up: users [A, B] become [B] after passing A and B slides in, while passing the
     * only user leaves [] and starts a fetch.
     */
    fun passProfile(refId: String) {
        val status: HashMap<String, String> = HashMap()
        status["status"] = "pass"
        status["ref"] = refId
        statusArray.add(status)
        likedRefIds.add(refId)

        if (homeViewModel.discoverResponse?.users?.isNotEmpty() == true) {
            homeViewModel.discoverResponse?.users?.removeAt(0)
        }
        val passData: HashMap<String, String> = hashMapOf("ref" to refId)
        passData["tab_name"] = "discover"
        lifecycleScope.launchWhenCreated {
            PassAndNextCoroutine(this@DiscoverFragment, passData).run()
        }
        loadProfiles(true)
        likeJob = lifecycleScope.launch {
            PassAnimationCoroutine(this@DiscoverFragment).run()
        }
    }

    /**
     * A like is refused when daily_likes_left is zero or less, or unknown because ownInfo is null,
     * and the user holds none of the premium, select or plus subscriptions; the refusal shows the
     * out-of-likes dialog, whose button runs NavigateToSubscriptionAction. Otherwise the like is
     * queued, sent and counted, and the next step depends on whether it makes a connection.
     */
    fun likeProfile(refId: String) {
        val status: HashMap<String, String> = HashMap()
        status["status"] = "like"
        status["ref"] = refId

        if ((homeViewModel.ownInfo?.daily_likes_left ?: 0) <= 0 && !homeViewModel.hasPremiumSubscription && !homeViewModel.hasSelectSubscription && !homeViewModel.hasPlusSubscription) {
            val dialog = outOfLikesDialog
            if (homeViewModel.hasPremiumSubscription) {
                dialog.setTitle("Out of Likes")
                dialog.setMessage("You are out of Likes for now. Come back later for more.")
                dialog.setButtonText("Ok Got It")
            } else {
                dialog.setTitle("Out of Likes")
                dialog.setMessage("You are out of Likes. Come back later or upgrade.")
                dialog.setButtonText("Upgrade Now")
                dialog.onButtonClick = NavigateToSubscriptionAction(this)
            }
            showDialogSafely(
                dialog,
                childFragmentManager,
                "Out of Likes Dialog"
            )
        } else {
            // Queued only once the like is allowed: a refused like is not sent with the next fetch.
            statusArray.add(status)
            likedRefIds.add(refId)
            if (homeViewModel.discoverResponse != null && homeViewModel.discoverResponse!!.users.isNotEmpty()) {
                homeViewModel.discoverResponse!!.users.removeAt(0)
            }
            println("Daily Likes : ${homeViewModel.ownInfo?.daily_likes_left}")
            // The local counter drops by one even for subscribers, so it can go below zero: 0
            // becomes -1; the refusal check ignores the count when a subscription is held.
            homeViewModel.ownInfo?.let { it.daily_likes_left = it.daily_likes_left - 1 }

            val likeData: HashMap<String, String> = hashMapOf("ref" to refId)
            lifecycleScope.launchWhenCreated {
                LikeAndNextCoroutine(this@DiscoverFragment, likeData)()
            }

            // A like on a profile with a positive reply_id or has_received_like set counts as a
            // connection: cached matches and invites are cleared, total connections rise by one,
            // and pending invitations fall by one when reply_id is positive, likes received
            // otherwise. ConnectedDialogCoroutine then runs in likeJob, and this branch does not
            // call loadProfiles.
            if (currentProfile.reply_id > 0 || currentProfile.has_received_like) {
                homeViewModel.combinedMatches = null
                homeViewModel.invitesResponse = null
                homeViewModel.ownInfo?.let { it.total_connections_count = it.total_connections_count + 1 }
                if (currentProfile.reply_id > 0)
                    homeViewModel.ownInfo?.let { it.pending_invitations_count = it.pending_invitations_count - 1 }
                else
                    homeViewModel.ownInfo?.let { it.likes_received_count = it.likes_received_count - 1 }
                likeJob =
                    lifecycleScope.launch {
                        ConnectedDialogCoroutine(this@DiscoverFragment)()
                    }
            } else {
                // A plain like moves straight to the next user, runs likeAndNextSuspend in likeJob
                // and checks whether to ask for an app rating.
                loadProfiles(true)
                likeJob = lifecycleScope.launch {
                    likeAndNextSuspend()
                }
                lifecycleScope.launchWhenCreated {
                    checkRateTheApp(this@DiscoverFragment)
                }
            }
        }
    }

    /**
     * Audio is paused before the dialog appears; the dialog's button runs BlockProfileAction.
     */
    fun showBlockDialog() {
        profileAdapter?.releaseOrPauseAudio(true)
        val blockDialog = blockProfileDialog
        blockDialog.setTitle("Block")
        blockDialog.setMessage("You can block people anonymously if you don't want to see them in your feed or don't want them to contact you.")
        blockDialog.setButtonText("Block Now")
        blockDialog.onButtonClick = BlockProfileAction(this)
        showDialogSafely(
            blockDialog,
            childFragmentManager,
            "Block Profile"
        )
    }

    /**
     * Queues a "report" status and the ref, so the next fetch sends the report and leaves this
     * user out of its batch; unlike pass and like, the head user stays in the list here. It then
     * installs ResumeStateListener as homeViewModel.downloadHelper and navigates to the report
     * flow with the ref and "Discover" as origin. discoverResponse must be non-null, since
     * report_options is copied from it.
     */
    fun reportProfile() {
        val status: HashMap<String, String> = HashMap()
        status["status"] = "report"
        status["ref"] = currentProfile.general_information.ref
        statusArray.add(status)
        likedRefIds.add(currentProfile.general_information.ref)

        profileAdapter?.releaseOrPauseAudio(true)
        homeViewModel.downloadHelper = ResumeStateListener(this)
        homeViewModel.reportOptions = homeViewModel.discoverResponse!!.report_options
        val refId = currentProfile.general_information.ref
        val args = Bundle()
        args.putString("refId", refId)
        args.putString("fromDestination", "Discover")
        navController.navigate(R.id.start_report_account, args, null)
    }

    /**
     * Shows the animation panel alone, with the given drawable on animationImage. The image moves
     * vertically from 70 to -20 pixels, as ABSOLUTE values are pixels, over 500 ms; that
     * animation's listener is handed the 200 ms fade from opaque to transparent, whose own
     * listener is ViewAnimationListener. While this panel is visible, onResume leaves it by
     * reloading or by showing the shimmer.
     */
    fun playEmptyAnimation(animationId: Int) {
        profileAdapter?.releaseOrPauseAudio(true)
        binding!!.apply {
            profileList.visibility = View.GONE
            profileActionLayout.visibility = View.GONE
            animationBackground.visibility = View.VISIBLE
            shimmerParent.visibility = View.GONE
            updatePreferenceLayout.root.visibility = View.GONE
            activateView.visibility = View.GONE
        }
        val fadeOutDuration = 200L
        val translationDuration = 500L
        val interpolator = AccelerateDecelerateInterpolator()
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            setInterpolator(interpolator)
            duration = fadeOutDuration
            setAnimationListener(ViewAnimationListener(this@DiscoverFragment))
        }
        val translation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 70f,
            Animation.ABSOLUTE, -20f
        ).apply {
            duration = translationDuration
            setInterpolator(interpolator)
            setAnimationListener(FadeChainListener(this@DiscoverFragment, fadeOut))
        }
        binding!!.let {
            val imageView = it.animationImage
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    imageView.context.resources,
                    animationId, null
                )
            )
            imageView.startAnimation(translation)
        }
    }

    /**
     * Opens SendReplyActivity only while the fragment is active and own info is loaded; otherwise
     * nothing happens. The hint depends on notes: notes_left 0 without premium gives "Upgrade to
     * send Notes", while 3 notes left, or any count with premium, gives "Add a message". Request
     * code 99 matches the check in onActivityResult.
     */
    fun openReplyActivity(
        refId: String?,
        messageType: MessageType,
        question: String?,
        answer: String?,
        interest_id: String?,
        questionId: String?,
        audioFilePath: String?,
        audioFile: File?,
        icebreakers: String?,
        prompt: String?,
        promptId: String?
    ) {
        if (isFragmentActive && homeViewModel.ownInfo != null) {
            val notesLeft = homeViewModel.ownInfo?.notes_left ?: 0
            val hint = if (notesLeft <= 0 && !homeViewModel.hasPremiumSubscription) {
                "Upgrade to send Notes"
            } else {
                "Add a message"
            }
            val intent = Intent()
            println("reply dialog with message $messageType")
            intent.setClass(requireContext(), SendReplyActivity::class.java)
            intent.putExtra("SEND_REPLY_REFID", refId)
            intent.putExtra("SEND_REPLY_ANSWERID", interest_id)
            intent.putExtra("SEND_REPLY_QUESTIONID", questionId)
            // audioFilePath goes under SEND_REPLY_AUDIOURL; a local audioFile is sent separately
            // as a file URI string under SEND_REPLY_AUDIOFILEPATH, and only when it is non-null.
            intent.putExtra("SEND_REPLY_AUDIOURL", audioFilePath)
            val ownInfo = homeViewModel.ownInfo
            intent.putExtra(
                "SEND_REPLY_INVITESLEFT",
                ownInfo?.notes_left ?: 0
            )
            intent.putExtra("SEND_REPLY_MESSAGETYPE", messageType.toString())
            audioFile?.let { intent.putExtra("SEND_REPLY_AUDIOFILEPATH", Uri.fromFile(audioFile).toString()) }
            intent.putExtra("SEND_REPLY_QUESTION", question)
            intent.putExtra("SEND_REPLY_ANSWER", answer)
            // The icebreakers argument travels under SEND_REPLY_IMAGE, the key onActivityResult
            // reads back as the image.
            intent.putExtra("SEND_REPLY_IMAGE", icebreakers)
            intent.putExtra("SEND_REPLY_IMAGE_PROMPT", prompt)
            intent.putExtra("SEND_REPLY_IMAGE_PROMPT_ID", promptId)
            intent.putExtra("SEND_REPLY_HINT", hint)
            intent.putExtra("HAS_SELECT_SUBSCRIPTION", homeViewModel.hasSelectSubscription)
            startActivityForResult(intent, 99)
        }
    }

    fun openUrl(){
        // The phoneCode value is passed to WebView as its URL. When it is null, nothing happens.
        homeViewModel.phoneCode?.let { url ->
            val destination =
                WebView(url)
            navController.navigate(destination)
        }
    }

    /**
     * homeViewModel.pendingFlag picks the outcome: true opens the verification screen with
     * selfie_verify_image_inappropriate set to false; false closes the selfie sheet if it is
     * showing and shows photoLimitDialog titled "Oops!", whose message is homeViewModel.language,
     * or "" when that is null, and whose button runs TryAgainAction(false, this).
     */
    fun showSelfieVerifyResult(){
        homeViewModel.pendingFlag.let { flag ->
            if (flag) {
                val args = Bundle()
                args.putBoolean("selfie_verify_image_inappropriate", false)
                navController.navigate(R.id.start_verification, args, null)
            }else{
                val content = homeViewModel.language ?: ""
                if (selfieVerifyDialog.isVisible) selfieVerifyDialog.dismiss()
                val dialog = photoLimitDialog
                dialog.setTitle("Oops!")
                dialog.setButtonText("Ok")
                dialog.onButtonClick = TryAgainAction(false, this)
                dialog.setMessage(content)
                showDialogSafely(
                    dialog,
                    childFragmentManager,
                    "Selfie Verify Failed"
                )
            }
        }

    }


    /**
     * Passes false, while rendering, dialogs, reporting and the empty animation pass true.
     */
    override fun onStop() {
        super.onStop()
        profileAdapter?.releaseOrPauseAudio(false)
    }


    /**
     * Sets light status-bar icons over the f_six color and shows the location banner unless
     * homeViewModel.isReady. It also leaves the empty animation: a finished fetch (fetchJob null)
     * reloads with the slide-up, an unfinished one shows the shimmer. Then it refreshes the report
     * row for verified users and runs refreshView once when homeViewModel.isVisible is set.
     */
    override fun onResume() {
        super.onResume()

        val windows = requireActivity().window
        WindowInsetsControllerCompat(windows, binding!!.root).isAppearanceLightStatusBars =
            true
        requireActivity().window?.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.f_six, null)

        if (homeViewModel.isReady) binding!!.locationPermission.visibility = View.GONE
        else {
            binding!!.locationPermission.visibility = View.VISIBLE
            binding!!.locationPermission.setOnClickListener(ViewUtilsClickListener.INSTANCE)
        }
        if (binding!!.animationBackground.visibility == View.VISIBLE)
            if (fetchJob == null)
                loadProfiles(true)
            else
                showLoading()
        // Inside this branch isVerified is true, so the rebuilt row always holds ("self_verify",
        // false): a user who verified elsewhere stops seeing the self-verify entry. Only the first
        // row of type 4 is replaced.
        if (homeViewModel.isVerified) {
            val discoverIdx = recyclerItems.indexOfFirst { it.viewType == 4 }
            if (discoverIdx != -1) {
                val reportItems = mutableListOf<Pair<String, Boolean>>()
                val showSelfVerify =
                    ((homeViewModel.discoverResponse?.show_profile_verify_button ?: true) && !homeViewModel.isVerified)
                reportItems += "self_verify" to showSelfVerify
                reportItems += "report_block" to true
                recyclerItems[discoverIdx] = RecyclerViewType(
                    viewType = 4,
                    report_block = reportItems
                )
                profileAdapter?.notifyItemChanged(discoverIdx)
            }
        }
        // isVisible is reset after the refresh, so later resumes skip it until the flag is set
        // again.
        if (homeViewModel.isVisible) {
            refreshView()
            homeViewModel.isVisible = false
        }
    }

    /**
     * From here binding stays null until the next onViewCreated; the three jobs are cancelled, and
     * the LiveData observers tied to viewLifecycleOwner are removed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadJob?.cancel()
        photoJob?.cancel()
        likeJob?.cancel()
    }

    /**
     * The same three jobs are cancelled when state is saved, so an animation or dialog coroutine
     * held in likeJob does not continue past that point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        loadJob?.cancel()
        photoJob?.cancel()
        likeJob?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 99 with result code 100 is handled; the message type extra must be present
        // and name a MessageType constant, otherwise the non-null assertion or valueOf throws.
        if (requestCode == 99 && resultCode == 100) {
            data?.let {
                val message = it.getStringExtra("SEND_REPLY_MESSAGE")
                val refId = it.getStringExtra("SEND_REPLY_REFID")
                val type = MessageType.valueOf(
                    it.getStringExtra("SEND_REPLY_MESSAGETYPE")!!
                )
                val questionId = it.getStringExtra("SEND_REPLY_QUESTIONID")
                val answerId = it.getStringExtra("SEND_REPLY_ANSWERID")
                val audioUrl = it.getStringExtra("SEND_REPLY_AUDIOURL")
                val image = it.getStringExtra("SEND_REPLY_IMAGE")
                val promptId = it.getStringExtra("SEND_REPLY_IMAGE_PROMPT_ID")
                // The send runs 250 ms later on the calling thread's looper, the main thread here,
                // through InviteSendTask with the values read back from the result.
                Handler().postDelayed(
                    InviteSendTask(this, refId, message, type, answerId, questionId, audioUrl, image, promptId),
                    250L
                )
            }
        }
    }

    /**
     * Implements Function0<Unit>, so an instance can be passed wherever a () -> Unit is expected;
     * invoking it opens the block dialog.
     */
    class BlockClickListener(private val fragment: DiscoverFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.showBlockDialog()
        }
    }

    /**
     * Reports the current profile only while isFragmentActive is true; otherwise invoking it does
     * nothing.
     */
    class ReportClickListener(private val fragment: DiscoverFragment) : Function0<Unit> {
        override fun invoke() {
            val fragment = fragment
            if (fragment.isFragmentActive) {
                fragment.reportProfile()
            }
        }
    }
}
