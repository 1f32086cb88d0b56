/*
 * Runs the selfie verification screen. It shows a take-photo state, or a review state when the
 * activity-scoped HomeViewModel already holds a captured file, with the mirrored photo and submit
 * and retake buttons. Camera and image permissions go through a launcher registered in
 * onViewCreated, and only a full grant leads to the gesture capture destination. uploadSelfie
 * sends the cached file through SelfieVerifyDialogViewModel and animates loading dots while
 * waiting. It then shows the out-of-tries screen, writes the photo URL into the
 * inappropriate-image response, or starts a second verification request whose state drives the
 * bottom buttons.
 */
package com.brirafen.app.ui.verification

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.VerificationBinding
import app.ui.dialog.GenericBottomDialog
import d.b.a.o.verification.VerificationFragmentArgs
import d.b.a.o.verification.VerificationFragmentBase
import app.billing.showOfflinePopup
import app.billing.MirrorTransformation
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel
import com.neetho.app.R
import com.squareup.picasso.Picasso

/**
 * The layout id goes to the base constructor, so the fragment framework inflates the view and
 * onViewCreated only binds to it.
 */
class VerificationFragment : VerificationFragmentBase(R.layout.fragment_verification) {

    private var resultHandler: GenericBottomDialog? = null
    /**
     * When false, navigateToGestureVerification does nothing and upload errors pop back without a
     * popup.
     */
    var canRetry = true
    private var _binding: VerificationBinding? = null
    /**
     * Non-null view only between onViewCreated and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController
    /**
     * Activity-scoped, so cacheFile, verificationState and the inappropriate-image response
     * outlive this fragment while gesture capture is on screen.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()
    private val selfieViewModel: SelfieVerifyDialogViewModel by viewModels()
    @JvmField var dataStore: DataStore? = null
    private val args: VerificationFragmentArgs by navArgs()
    /**
     * Starts at 3 so the first animator run increments it to 4, and 4 % 4 = 0 shows no dots.
     */
    private var dotCount = 3
    /**
     * Copied from the navigation args in onViewCreated; when true, a successful upload fills the
     * shared inappropriate-image response instead of calling the verification API.
     */
    private var isInappropriateFlow = false
    private var isCameraReady = false
    /**
     * On API 33 (TIRAMISU) and later, reading images needs READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE. The list is chosen once, when the fragment is constructed.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    /**
     * Assigned in onViewCreated. Every click handler that launches it is also set there, after the
     * assignment.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        const val DEFAULT_INDEX = 0
        // Switches the screen to its final out-of-tries state. It hides the avatar, guidelines,
        // submit, failed and loading layouts, and leaves verifiedButtonLayout and okayButton,
        // which pops back. The fragment's binding must be non-null when this is called.
        fun showVerificationFailed(fragment: VerificationFragment) {
            fragment.binding.subheading.visibility = View.VISIBLE
            fragment.binding.heading.text = "Oops!\nYou are out of tries."
            fragment.binding.subheading.text = fragment.sharedViewModel.language
            fragment.binding.gestureAvatarLayout.visibility = View.GONE
            fragment.binding.verificationStatusIcon.setImageResource(R.drawable.verification_failed_icon)
            fragment.binding.verificationStatusIcon.visibility = View.VISIBLE
            fragment.binding.verificationGuidelinesPointLayout.root.visibility =
                View.GONE
            fragment.binding.bottomLayout.submitPhotoLayout.visibility = View.GONE
            fragment.binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                View.GONE
            fragment.binding.bottomLayout.verifiedButtonLayout.visibility = View.VISIBLE
            fragment.binding.bottomLayout.loadingButtonLayout.visibility = View.GONE
            fragment.binding.backButton.visibility = View.GONE
            fragment.binding.title.visibility = View.GONE
            // Replaces any earlier okayButton listener, so from here on the only action is leaving
            // the screen.
            fragment.binding.bottomLayout.okayButton.setOnClickListener {
                fragment.navController.popBackStack()
            }

        }
    }

    /**
     * Order matters here: the pending dots callbacks are removed so dotsAnimator cannot run after
     * the binding is null, where binding!! would throw. The captured photo (cacheFile) lives in the
     * activity-scoped model and is cleared so the next view starts in the take-photo state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        sharedViewModel.cacheFile = null
        handler.removeCallbacks(dotsAnimator)
    }

    /**
     * Passes an empty bundle. When this fragment's view is later recreated with cacheFile set,
     * onViewCreated shows the review state instead of the take-photo state.
     */
    private fun navigateToGestureVerification() {
        if (canRetry) {
            navController.navigate(
                R.id.start_get_gesture_verified,
                Bundle(),
                null
            )
        }
    }

    /**
     * The three arguments are passed straight to imageUploadApi, along with
     * sharedViewModel.isActive. Each call builds a new flow and adds another observer.
     */
    fun uploadSelfie(male: String, female: String, isActive: Boolean) {
        System.out.println(sharedViewModel.cacheFile)
        // Returns when the view is already destroyed, because the observers below are tied to
        // viewLifecycleOwner and touch binding. cacheFile must be non-null past this
        // point, or the !! below throws.
        if (_binding == null) {
            return
        }
        val flow = selfieViewModel.imageUploadApi(
            this@VerificationFragment.requireContext(),
            Uri.fromFile(sharedViewModel.cacheFile!!),
            sharedViewModel.isActive, male, female, isActive
        )
        // The LiveData observer is removed when the view lifecycle is destroyed, so results that
        // arrive later never touch a null binding.
        flow.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Success -> {
                    System.out.println("image upload success:-${it.data!!}")
                    // Stops the dots chain that the Loading branch posted; removeCallbacks drops
                    // every queued instance at once.
                    handler.removeCallbacks(dotsAnimator)
                    // A success payload containing a "message" key is treated as the out-of-tries
                    // case, not as a verified photo.
                    if (it.data!!.containsKey("message")) {
                        showVerificationFailed(this@VerificationFragment)
                    } else {
                        if (isInappropriateFlow) {
                            // The shared response must already be set when this flow is active, or
                            // the !! below throws.
                            var response = sharedViewModel.inappropriateImageResponse
                            response!!.selfie_url = "${it.data["photo"]}"
                            navController.popBackStack()

                        } else {
                            val map = HashMap<String, Any>()
                            // Throws if "photo" is missing or is not a String.
                            map["selfie_url"] = it.data["photo"] as String
                            // This observer is nested inside the upload observer and is also bound
                            // to viewLifecycleOwner, so it stops with the view.
                            selfieViewModel.sendVerificationApi(map).asLiveData().observe(
                                viewLifecycleOwner
                            ) { state ->
                                when (state) {
                                    // Result shown: every finishing control becomes visible and
                                    // each one pops back.
                                    ApiState.START -> {
                                        binding.bottomLayout.textViewVerified.visibility = View.VISIBLE
                                        binding.bottomLayout.textViewVerified.setOnClickListener {
                                            navController.popBackStack()
                                        }

                                        binding.bottomLayout.verifiedButtonLayout.visibility =
                                            View.VISIBLE
                                        binding.bottomLayout.verifiedButtonLayout.setOnClickListener {
                                            navController.popBackStack()
                                        }

                                        binding.bottomLayout.okayButton.visibility = View.VISIBLE
                                        binding.bottomLayout.okayButton.setOnClickListener {
                                            navController.popBackStack()
                                        }

                                        binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                                            View.VISIBLE
                                        binding.bottomLayout.buttonLayoutVerificationFailed.setOnClickListener {
                                            navController.popBackStack()
                                        }
                                        binding.bottomLayout.submitPhotoLayout.visibility =
                                            View.VISIBLE

                                        binding.bottomLayout.textViewVerified.visibility =
                                            View.VISIBLE
                                        binding.bottomLayout.loadingButtonLayout.visibility =
                                            View.GONE

                                    }

                                    // Only the loading layout stays visible, which leaves no
                                    // button that can navigate while the request runs.
                                    ApiState.LOADING -> {
                                        binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                                            View.GONE
                                        binding.bottomLayout.submitPhotoLayout.visibility = View.GONE
                                        binding.bottomLayout.okayButton.visibility = View.GONE
                                        binding.bottomLayout.textViewVerified.visibility = View.GONE
                                        binding.bottomLayout.loadingButtonLayout.visibility =
                                            View.VISIBLE
                                        binding.bottomLayout.verifiedButtonLayout.visibility =
                                            View.GONE

                                    }

                                    // Listeners are cleared as well as hidden, so okayButton is
                                    // the only control left that can act.
                                    ApiState.ERROR -> {
                                        binding.bottomLayout.textViewVerified.visibility = View.GONE
                                        binding.bottomLayout.textViewVerified.setOnClickListener(null)
                                        binding.bottomLayout.verifiedButtonLayout.visibility = View.GONE
                                        binding.bottomLayout.verifiedButtonLayout.setOnClickListener(
                                            null
                                        )

                                        binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                                            View.GONE
                                        binding.bottomLayout.buttonLayoutVerificationFailed.setOnClickListener(
                                            null
                                        )

                                        binding.bottomLayout.okayButton.visibility = View.VISIBLE
                                        binding.bottomLayout.okayButton.setOnClickListener {
                                            navController.popBackStack()
                                        }
                                        binding.bottomLayout.submitPhotoLayout.visibility =
                                            View.GONE

                                        binding.bottomLayout.textViewVerified.visibility =
                                            View.GONE

                                        binding.bottomLayout.loadingButtonLayout.visibility =
                                            View.GONE

                                    }

                                    // Hides every result control and enables the submit button
                                    // again at full opacity.
                                    ApiState.NONE -> {

                                        binding.bottomLayout.verifiedButtonLayout.visibility = View.GONE
                                        binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                                            View.GONE
                                        binding.bottomLayout.verifiedButtonLayout.visibility =
                                            View.GONE
                                        binding.bottomLayout.okayButton.visibility = View.GONE
                                        binding.bottomLayout.textViewVerified.visibility =
                                            View.GONE
                                        binding.bottomLayout.loadingButtonLayout.visibility =
                                            View.GONE
                                        binding.bottomLayout.submitButton.isEnabled = true
                                        binding.bottomLayout.submitButton.alpha = 1.0f

                                    }

                                }
                            }
                        }
                    }
                }

                is ApiResponse.Error -> {
                    // The dots must stop before popping back, or the runnable would keep reposting
                    // itself.
                    handler.removeCallbacks(dotsAnimator)
                    if (canRetry) {
                        // The backend text is shown only when the error is flagged as a backend
                        // error and has a non-empty message; otherwise the generic error string is
                        // used.
                        if (it.errorResponse.is_backend_error &&
                            !it.errorResponse.message.isNullOrEmpty()
                        ) {
                            showOfflinePopup(
                                this@VerificationFragment.requireContext(),
                                binding.root,
                                it.errorResponse.message!!
                            )
                        } else {
                            showOfflinePopup(
                                this@VerificationFragment.requireContext(),
                                binding.root,
                                getString(R.string.error_message)
                            )
                        }
                    }
                    // Pops back on every error, whether or not a popup was shown.
                    navController.popBackStack()
                }

                is ApiResponse.Loading -> {
                    // Each Loading emission posts another chain. removeCallbacks in the Success
                    // and Error branches clears all of them.
                    handler.post(dotsAnimator)
                }
            }
        }

    }

    /**
     * Main-looper handler, so dotsAnimator runs on the UI thread where it may touch views.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = VerificationBinding.bind(view)
        navController = findNavController()

        // Mirrors the shared verification state onto retake and submit. START and NONE enable
        // them; LOADING and ERROR remove the retake listener and dim submit to 0.2 alpha.
        sharedViewModel.verificationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ApiState.START -> {
                    binding.bottomLayout.retakePhoto.setOnClickListener {
                        permissionLauncher.launch(requiredPermissions.toTypedArray())
                    }

                    binding.bottomLayout.submitButton.isEnabled = true
                    binding.bottomLayout.submitButton.alpha = 1.0f
                }

                ApiState.LOADING -> {
                    binding.bottomLayout.retakePhoto.setOnClickListener(null)

                    binding.bottomLayout.submitButton.isEnabled = false
                    binding.bottomLayout.submitButton.alpha = 0.2f


                }

                ApiState.ERROR -> {

                    binding.bottomLayout.retakePhoto.setOnClickListener(null)
                    binding.bottomLayout.submitButton.isEnabled = false
                    binding.bottomLayout.submitButton.alpha = 0.2f

                }

                ApiState.NONE -> {
                    binding.bottomLayout.retakePhoto.setOnClickListener {
                        permissionLauncher.launch(requiredPermissions.toTypedArray())
                    }
                    binding.bottomLayout.submitButton.isEnabled = true
                    binding.bottomLayout.submitButton.alpha = 1.0f

                }
            }

        }

        // Read here so uploadSelfie can choose its success path without reading the args again.
        isInappropriateFlow = args.selfieVerifyQuabeLio

        binding.backButton.setOnClickListener {
            navController.navigateUp()
        }

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val allGranted = result.values.all { it }

            // all() on an empty map is true, so an empty result also counts as a full grant.
            if (allGranted) {
                navigateToGestureVerification()

            } else {
                // Any single denied permission blocks navigation; the user only sees this toast.
                Toast.makeText(
                    requireContext(),
                    "Camera and gallery permissions are required",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // fit() defers loading until the view is measured, which centerCrop needs. The placeholder
        // shows until the image arrives.
        Picasso.get()
            .load(sharedViewModel.phoneNumber).centerCrop().fit()
            .placeholder(R.drawable.gesture_image_background_10_radius)
            .into(binding.gestureAvatarInitial)
        // Hidden by default; only the review state below makes it visible.
        binding.layoutImage.visibility = View.GONE


        // A captured file in the shared model means the user came back from gesture capture, so
        // the review state is built instead of the take-photo state.
        if (sharedViewModel.cacheFile != null) {
            if (sharedViewModel.cacheFile != null) {

                // The same reference image as gestureAvatarInitial, loaded into the side-by-side
                // layout next to the user's photo.
                Picasso.get()
                    .load(sharedViewModel.phoneNumber).centerCrop().fit()
                    .placeholder(R.drawable.gesture_image_background_10_radius)
                    .into(binding.gestureAvatar)

                binding.layoutImage.visibility = View.VISIBLE
                binding.gestureAvatarLayoutInitial.visibility = View.GONE
                binding.gestureAvatar.visibility = View.VISIBLE
                binding.ownAvatarLayout.visibility = View.VISIBLE
                binding.bottomLayout.takePhotoButton.visibility = View.GONE
                binding.heading.text = "Happy with your photo?"
                binding.subheading.visibility = View.GONE
                // The user's capture is passed through MirrorTransformation before display.
                Picasso.get().load(
                    Uri.fromFile(
                        sharedViewModel.cacheFile!!
                    )

                ).centerCrop().fit()
                    .transform(MirrorTransformation())
                    .placeholder(R.drawable.gesture_image_background_10_radius)

                    .into(binding.ownAvatar)

                binding.verificationGuidelinesPointLayout.root.visibility =
                    View.VISIBLE
                binding.verificationGuidelinesPointLayout.point1Container.visibility =
                    View.VISIBLE
                binding.verificationGuidelinesPointLayout.point2Container.visibility =
                    View.VISIBLE
                binding.verificationGuidelinesPointLayout.point1.text =
                    "Your face must be clearly visible"

                binding.verificationGuidelinesPointLayout.point2.text =
                    "You must be copying the pose exactly"

                binding.bottomLayout.root.visibility = View.VISIBLE
                binding.bottomLayout.verifiedButtonLayout.visibility = View.GONE
                binding.bottomLayout.loadingButtonLayout.visibility = View.GONE
                binding.bottomLayout.buttonLayoutVerificationFailed.visibility =
                    View.GONE
                binding.bottomLayout.submitPhotoLayout.visibility = View.VISIBLE
                // Skips the permission request. The verificationState observer delivers after the
                // view lifecycle starts, so when a state is present its listener replaces this
                // one.
                binding.bottomLayout.retakePhoto.setOnClickListener {
                    navigateToGestureVerification()
                }
                println(
                    sharedViewModel.cacheFile
                )
                // Submit does not upload here; it navigates to the timer destination with an empty
                // bundle.
                binding.bottomLayout.submitButton.setOnClickListener {
                    navController.navigate(
                        R.id.start_timer, bundleOf()
                    )
                }

            }
        }


        // The take-photo path always asks for permissions first; only a full grant reaches gesture
        // capture.
        binding.bottomLayout.takePhotoButton.setOnClickListener {
            permissionLauncher.launch(requiredPermissions.toTypedArray())
        }


    }


    // Cycles the loading text through zero to three dots
    val dotsAnimator = object : Runnable {
        // Increments dotCount and rebuilds the text from its remainder modulo 4. From 4 the shown
        // dot counts go 0, 1, 2, 3, then back to 0 at 8. It then reschedules itself until
        // removeCallbacks stops it.
        override fun run() {
            dotCount++
            val dots = StringBuilder("")
            var i = 0
            while (i < (dotCount % 4)) {
                // Append a dot
                dots.append(".")
                i++
            }
            // Touches binding, so a run after onDestroyView would throw; onDestroyView removes the
            // callbacks to prevent that.
            binding.bottomLayout.dots.text = dots
            handler.postDelayed(this, 250) // Repeat after 250 milliseconds
        }
    }

}
