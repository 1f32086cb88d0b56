/*
 * Builds the profile menu screen: it binds the profile layout, fills the avatar, name,
 * verification badge and completion text from the activity-scoped HomeViewModel, and wires up a
 * list of menu rows and a subscription carousel. A tap on a carousel card goes through
 * onSubscriptionPageSelected, which either loads subscription data first or calls
 * openBuySubscription directly. The Get Verified row checks camera and image permissions before
 * handleSelfieVerifyResult chooses between the verification screen and an error dialog. View state
 * lives in _binding, which exists only between onViewCreated and onDestroyView, so every method
 * that touches binding must run inside that span.
 */
package app.ui.home.callbacks

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ProfileBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ImageUploadSheet
import app.chat.adapter.SubscriptionButtonAdapter
import app.billing.sharedCounter as screenHeight
import app.billing.showDialogSafely
import app.ui.home.callbacks.HiltHostFragment4
import app.ui.home.callbacks.MenuItem2
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.MenuViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.neetho.app.R

/**
 * Hosts the menu_fragment layout, which onViewCreated binds as ProfileBinding.
 */
class MenuFragment : HiltHostFragment4(R.layout.menu_fragment) {
    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Scoped to this fragment, unlike homeViewModel, which is shared by every fragment of the
     * hosting activity that requests it.
     */
    private val menuViewModel: MenuViewModel by viewModels()

    private var _binding: ProfileBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding get() = _binding!!
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * These are the permissions the Get Verified row requires. From API 33 the list holds CAMERA
     * and READ_MEDIA_IMAGES; on older versions it holds CAMERA and READ_EXTERNAL_STORAGE. Below
     * API 29, the row's click action also appends WRITE_EXTERNAL_STORAGE once.
     */
    @JvmField val permissions: MutableList<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    /**
     * Set to true once every listed permission is found granted, so later Get Verified taps skip
     * the check and go straight to handleSelfieVerifyResult.
     */
    @JvmField var permissionRequested = false
    /**
     * Each menu row action and openBuySubscription checks this first and does nothing while it is
     * false.
     */
    @JvmField var canNavigate = true
    /**
     * Nullable so that onViewCreated can tell whether a launcher was already registered.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    lateinit var selfieVerifyDialog: ImageUploadSheet
    private var selfieFailDialog: GenericBottomDialog? = null
    lateinit var photoLimitDialog: GenericBottomDialog
    lateinit var geneicBottomDialog: GenericBottomDialog

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to release the old view hierarchy.
        _binding = null
    }

    /**
     * Repeats the row and indicator setup from onViewCreated, so values that changed in
     * homeViewModel while another screen was shown, such as verification or completion percentage,
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        // Dark status bar icons on a white bar are reapplied on each resume, because the window is
        // shared with the activity's other screens.
        WindowInsetsControllerCompat(requireActivity().window, binding.root).isAppearanceLightStatusBars = true
        requireActivity().window.statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        println(homeViewModel.pendingFlag)
        println(homeViewModel.retryCount)
        println(homeViewModel.language)
        setupMenuItems()
        updateSubscriptionIndicators()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ProfileBinding.bind(view)

        navController = NavHostFragment.findNavController(this)
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        homeViewModel.loadingState.observe(
            viewLifecycleOwner,
            ProgressFlagObserver(this)
        )

        val layoutParams = binding.profileAvatar.layoutParams
        // The avatar height is 36 percent of screenHeight, truncated to an integer: a value of
        // 2000 gives 720.
        layoutParams.height = (0.36 * screenHeight).toInt()
        binding.profileAvatar.layoutParams = layoutParams

        Glide.with(requireContext())
            .load(homeViewModel.avatar)
            .transform(CenterInside(), CircleCrop())
            .placeholder(R.drawable.background_image_circle)
            .into(binding.profileAvatar)
        binding.profileAvatar.setOnClickListener(EditProfileClickListener(this))

        binding.profileName.text = homeViewModel.firstName
        binding.profileVerified.visibility = if (homeViewModel.isVerified) View.VISIBLE else View.GONE

        // Exactly one of the Select button and the buy carousel shows: Select when
        // hasSelectSubscription is true, the carousel otherwise.
        if (homeViewModel.hasSelectSubscription) {
            binding.selectButton.visibility = View.VISIBLE
            binding.buySubscription.root.visibility = View.GONE
        } else {
            binding.selectButton.visibility = View.GONE
            binding.buySubscription.root.visibility = View.VISIBLE
        }

        binding.percentComplete.text =
            "${homeViewModel.percentageComplete}% profile complete"

        binding.selectButton.setOnClickListener(UpgradeClickListener(this))


        setupMenuItems()

        // Without a premium subscription the carousel has three cards. With one, the Plus card is
        // dropped, leaving two, and updateSubscriptionIndicators hides the third dot to match.
        val iconResIds = if (!homeViewModel.hasPremiumSubscription) {
            listOf(R.drawable.app_select, R.drawable.logo_premium_card, R.drawable.plus_card)
        } else {
            listOf(R.drawable.app_select, R.drawable.logo_premium_card)
        }
        binding.buySubscription.pager.adapter = SubscriptionButtonAdapter(
            requireContext(),
            iconResIds,
            onButtonClick = onSubscriptionPageSelected
        )
        updateSubscriptionIndicators()
        // The pager belongs to the newly created view, so registering the callback on each view
        // creation does not stack callbacks on a single pager.
        binding.buySubscription.pager.registerOnPageChangeCallback(HomePageChangeListener(this))
        // A result launcher is registered once per fragment and kept when the view is recreated,
        // since each registration lasts until the fragment is destroyed.
        if (permissionLauncher == null) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(this)
            )
        }
    }

    /**
     * Runs with the position of the tapped carousel card. If homeViewModel has no
     * subscriptionAndNotes yet, the repository flow is observed as LiveData tied to the view
     * lifecycle, and SubscriptionObserver receives the position; otherwise openBuySubscription
     * runs at once. It is a property set up with the fragment, before onViewCreated passes it to
     * the adapter.
     */
    private val onSubscriptionPageSelected: (Int) -> Unit = { position ->
        println(position)
        if(homeViewModel.subscriptionAndNotes == null) {
            menuViewModel.repository.getSubscriptionAndNote().asLiveData().observe(viewLifecycleOwner,
                SubscriptionObserver(this, position))
        }
        else {
            openBuySubscription(position)
        }
    }

    /**
     * Worked example of the mapping: the first card (0) sends 2 and the third card (2) sends 0.
     * With a premium subscription only positions 0 and 1 exist, giving 2 and 1.
     */
    fun openBuySubscription(position: Int) {
        if (canNavigate) {
            val args = Bundle()
            // The carousel runs Select, Premium, Plus and the hub's position Plus, Premium, Select:
            // the buy screen opens on the card's own plan.
            args.putInt("position", 2 - position)
            navController.navigate(R.id.buy_subscription, args)
        }
    }

    /**
     * Does nothing while pendingFlag is null. When it is true, the verification screen opens with
     * selfie_verify_image_inappropriate set to false. When it is false, selfieVerifyDialog is
     * closed if showing, and photoLimitDialog is reused as an error with language as its message,
     * or an empty message when language is null. Both lateinit dialogs must be assigned before a
     * false flag arrives.
     */
    fun handleSelfieVerifyResult() {
        homeViewModel.pendingFlag?.let {
            if (it) {
                val args = Bundle()
                args.putBoolean("selfie_verify_image_inappropriate", false)
                navController.navigate(R.id.start_verification, args)
            } else {
                val alertMessage = homeViewModel.language ?: ""

                if (selfieVerifyDialog.isVisible) {
                    selfieVerifyDialog.dismiss()
                }
                photoLimitDialog.title = "Oops!"
                photoLimitDialog.buttonText = "Ok"
                photoLimitDialog.onButtonClick = TryAgainNavigationAction(false, this@MenuFragment)
                photoLimitDialog.message = alertMessage
                photoLimitDialog.showDialogSafely(this@MenuFragment.childFragmentManager,
                    "Selfie Verify Failed")
            }
        }
    }

    /**
     * The third dot shows only when there are three cards. The dot matching pager.currentItem gets
     * the selected image and the others the unselected one, so page 1 selects indicator2. A
     * position outside 0 to 2 leaves the images unchanged.
     */
    fun updateSubscriptionIndicators() {
        if(!homeViewModel.hasPremiumSubscription) {
            binding.buySubscription.indicator3.visibility = View.VISIBLE
        }
        else {
            binding.buySubscription.indicator3.visibility = View.GONE
        }
        when(binding.buySubscription.pager.currentItem) {
            0 -> {
                binding.buySubscription.indicator1.setImageResource(R.drawable.subscription_indicator_selected)
                binding.buySubscription.indicator2.setImageResource(R.drawable.subscription_indicator_unselected)
                binding.buySubscription.indicator3.setImageResource(R.drawable.subscription_indicator_unselected)
            }
            1 -> {
                binding.buySubscription.indicator1.setImageResource(R.drawable.subscription_indicator_unselected)
                binding.buySubscription.indicator2.setImageResource(R.drawable.subscription_indicator_selected)
                binding.buySubscription.indicator3.setImageResource(R.drawable.subscription_indicator_unselected)
            }
            2 -> {
                binding.buySubscription.indicator1.setImageResource(R.drawable.subscription_indicator_unselected)
                binding.buySubscription.indicator2.setImageResource(R.drawable.subscription_indicator_unselected)
                binding.buySubscription.indicator3.setImageResource(R.drawable.subscription_indicator_selected)
            }
        }
    }

    /**
     * Builds one MenuItem2 per row from its binding, label, icon, click action and an optional
     * warning flag, then applies each to its row view. For the first two rows the warning shows
     * while completion is below 100, and a null value counts as 0: 85 or null shows it, 100 hides
     * it. It runs from onViewCreated and on every resume, so it also refreshes the badge and
     * completion text.
     */
    fun setupMenuItems() {
        listOfNotNull(
            MenuItem2(
                binding.getVerified,
                "Get Verified",
                R.drawable.menu_getverifed,
                {
                    if (canNavigate) {
                        if (permissionRequested) {
                            handleSelfieVerifyResult()
                        } else {
                            // Below API 29, writing to shared storage needs
                            // WRITE_EXTERNAL_STORAGE; the membership check keeps repeated taps
                            // from adding it twice.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                                Manifest.permission.WRITE_EXTERNAL_STORAGE !in permissions) {
                                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                            // If every permission is granted the flow continues at once; if any is
                            // missing, the request is launched and its result goes to
                            // PermissionResultCallback.
                            if (permissions.all {
                                    ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        it
                                    ) == PackageManager.PERMISSION_GRANTED
                                }) {
                                permissionRequested = true
                                handleSelfieVerifyResult()
                            } else {
                                permissionRequested = false
                                this.permissionLauncher?.launch(permissions.toTypedArray())
                            }
                        }

                    }
                },
                (homeViewModel.profileCompleteWithoutSelfie?.toInt() ?: 0) < 100
            ),
            MenuItem2(
                binding.editProfile,
                "Edit Profile",
                R.drawable.menu_icon_edit,
                {
                    if (canNavigate) {
                        navController.navigate(R.id.start_edit_profile, Bundle())
                    }
                },
                (homeViewModel.percentageComplete?.toInt() ?: 0) < 100
            ),
            MenuItem2(binding.preferences, "Preferences", R.drawable.menu_icon_preference, {
                if (canNavigate) {
                    navController.navigate(R.id.startPreferencesFragment, Bundle())
                }
            }),
            MenuItem2(binding.requested, "Your Likes", R.drawable.menu_icon_requested, {
                if (canNavigate) {
                    homeViewModel.recentPasses = null
                    navController.navigate(R.id.start_requested, Bundle())
                }
            }),
            MenuItem2(binding.recentPass, "Recent Passes", R.drawable.menu_icon_recent_passes, {
                if (canNavigate) {
                    // Resets the shared recent-pass state in homeViewModel before navigating: the
                    // cached response is cleared, and both a refresh and the shimmer are
                    // requested.
                    homeViewModel.recentPassResponse = null
                    homeViewModel.refreshRecentPass = true
                    homeViewModel.showRecentPassShimmer = true
                    navController.navigate(R.id.start_recent_passes, Bundle())
                }
            }),
            MenuItem2(binding.instagram, "Instagram", R.drawable.menu_icon_instagram, {
                if (canNavigate) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resources.getString(R.string.instagramUrl))
                    )
                    // Targeting the Instagram package makes startActivity throw
                    // ActivityNotFoundException when no activity in that package can handle the
                    // intent.
                    intent.setPackage("com.instagram.android")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Instagram app not installed: open the link in any app that can handle it
                        intent.setPackage(null)
                        startActivity(intent)
                    }
                }
            }),
            MenuItem2(binding.helpCenter, "Help Center", R.drawable.menu_help_center, {
                if (canNavigate) {
                    navController.navigate(R.id.start_help_center, Bundle())
                }
            }),
        ).apply {
            binding.profileVerified.visibility = if (homeViewModel.isVerified) View.VISIBLE else View.GONE
            binding.percentComplete.text =
                "${homeViewModel.percentageComplete}% profile complete"
            // Hiding the Get Verified row once the user is verified means its click action only
            // runs for unverified users.
            binding.getVerified.root.visibility = if (!homeViewModel.isVerified) View.VISIBLE else View.GONE
            forEach {
                it.binding.let { binding ->
                    binding.menuIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            it.icon,
                            null
                        )
                    )
                    binding.menuItemName.text = it.name
                    binding.menuItemWarning.visibility =
                        if (it.showMenuWarning) View.VISIBLE else View.GONE

                    // Each row gets a MenuItemClickListener holding its MenuItem2, which replaces
                    // the listener set by any earlier call.
                    binding.root.setOnClickListener(MenuItemClickListener(it))
                }
            }
        }
    }
}
