package com.brirafen.app.ui.profileState

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.billing.AppInfoProvider
import app.billing.EventLogger
import app.callbacks.ImagesFragment
import app.quabelio.ActionDialogClickListener
import app.quabelio.BooleanFlagObserver
import app.quabelio.InappropriateLoadObserver
import app.quabelio.InappropriateStateObserver
import app.quabelio.PermissionResultCallback
import app.quabelio.QuabeLioFragmentBase
import app.quabelio.SelfieVerifyClickListener
import app.quabelio.SupportClickListener
import app.ui.binding.VerificationBinding2
import app.ui.dialog.ActionSheetDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.TwoButtonNoTitleDialogFragment
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ImagesViewModel
import com.brirafen.app.viewmodels.QuabeLioViewModel
import com.neetho.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Profile state image_inappropriate / image_pending_approval: the user's photos under review. New
 * photos go into the grid; Verify sends them (after a selfie when one is required). The overflow
 * offers logout and account deletion, and support opens the help page or an email.
 */
class QuabeLioFragment : QuabeLioFragmentBase(R.layout.quabe_lio_fragment) {

    lateinit var dataStore: DataStore

    lateinit var appInfo: AppInfoProvider

    lateinit var eventLogger: EventLogger

    lateinit var imagesFragment: ImagesFragment

    // "Verify Selfie" request
    lateinit var genericBottomDialog: GenericBottomDialog

    // "Add Image" request
    lateinit var addImageDialog: GenericBottomDialog

    // Camera and storage permissions refused
    lateinit var permissionDialog: GenericBottomDialog

    lateinit var deleteAccountDialog: GenericBottomDialog

    // Logout confirmation
    lateinit var genericTwoButtonNoTitleDialog: TwoButtonNoTitleDialogFragment

    // Overflow: logout or delete account
    lateinit var actionBottomDialog: ActionSheetDialogFragment

    lateinit var navController: NavController

    var _binding: VerificationBinding2? = null

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    val binding get() = _binding!!

    val stateViewModel: HomeViewModel by activityViewModels()

    val photoViewModel: ImagesViewModel by activityViewModels()

    val quabeLioViewModel: QuabeLioViewModel by viewModels()

    // Follows the online flag; error popups show only while it is true
    var showErrorMessage = true

    var deleteJob: Job? = null

    val deleteMessage: String get() = getString(R.string.delete_account_message)

    // The selfie needs the camera and the photos
    @JvmField
    val permissions: MutableList<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mutableListOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        mutableListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this)
    )

    fun homeViewModel(): HomeViewModel = stateViewModel

    fun dataStore(): DataStore = dataStore

    fun imageViewModel(): QuabeLioViewModel = quabeLioViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = VerificationBinding2.bind(view)
        navController = findNavController()

        stateViewModel.loadingState.observe(viewLifecycleOwner, InappropriateStateObserver(BooleanFlagObserver(this)))

        // Verify is only accepted once the photos have been changed here
        stateViewModel.isVerificationStep = false
        imagesFragment.allowMultiple = true
        imagesFragment.onImagesChanged = { images ->
            photoViewModel.photos = images.toList()
            stateViewModel.inappropriateImageResponse =
                (stateViewModel.inappropriateImageResponse ?: InappropriateImageResponse()).copy(images = images.toList())
            stateViewModel.isVerificationStep = true
        }
        // The remove button of a photo; the grid redraws itself afterwards
        imagesFragment.onPositionSelected = { position ->
            if (position < imagesFragment.images.size) {
                imagesFragment.images.removeAt(position)
                imagesFragment.onImagesChanged(imagesFragment.images)
            }
        }

        quabeLioViewModel.repository.getPhotos().asLiveData()
            .observe(viewLifecycleOwner, InappropriateLoadObserver(::onPhotosLoaded))

        binding.nextBtn.setOnClickListener(SelfieVerifyClickListener(this))
        binding.threeDots.setOnClickListener(ActionDialogClickListener(this))
        binding.contactUs.setOnClickListener(SupportClickListener(this))
    }

    private fun onPhotosLoaded(response: ApiResponse<InappropriateImageResponse>) {
        when (response) {
            is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
            is ApiResponse.Error -> binding.progressBar.visibility = View.GONE
            is ApiResponse.Success -> {
                binding.progressBar.visibility = View.GONE
                val data = response.data ?: InappropriateImageResponse()
                stateViewModel.inappropriateImageResponse = data
                photoViewModel.photos = data.images
                imagesFragment.images = data.images.toMutableList()
                childFragmentManager.beginTransaction().replace(R.id.container, imagesFragment).commit()
                if (data.profile_state == "image_pending_approval") showPendingState()
            }
        }
    }

    /**
     * The photos are with the team for review: the grid and Verify give way to the review notice.
     */
    fun showPendingState() {
        stateViewModel.isVerificationStep = false
        binding.layoutContainer.visibility = View.GONE
        binding.nextBtn.visibility = View.GONE
        // The title and hint ask for new photos; the title keeps its room, so the menu stays at the end.
        binding.root.findViewById<View>(R.id.title).visibility = View.INVISIBLE
        binding.root.findViewById<View>(R.id.layout_hint).visibility = View.GONE
        binding.attemptsLeft.visibility = View.VISIBLE
        binding.attemptsLeft.text = stateViewModel.inappropriateImageResponse?.message
            ?: "Your photos are under review. We will let you know once they are approved."
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads the own ref id for the support email; SupportClickListener runs it with runBlocking.
     */
    class FetchRefId(
        private val fragment: QuabeLioFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
    ) : Function2<CoroutineScope, Continuation<String>, Any?> {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<String>): Any? =
            suspend { fragment.dataStore.getValue(DataStore.REF_ID, "") }
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}
