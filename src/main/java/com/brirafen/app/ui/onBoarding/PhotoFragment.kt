package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.billing.EventLogger
import app.callbacks.ImagesFragment
import app.onboarding.stages.HiltFragment
import app.onboarding.stages.PhotoAddImageClickListener
import app.onboarding.stages.PhotoEventObserver
import app.onboarding.stages.PhotoFlagSetter
import app.onboarding.stages.PhotoUploadClickListener
import app.ui.binding.SupportFragmentBinding
import app.ui.dialog.GenericBottomDialog
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ImagesViewModel
import com.brirafen.app.viewmodels.OnboardingViewModel
import com.neetho.app.R

/**
 * Onboarding photos stage: the ImagesFragment grid (add, remove, reorder) and a Next button that
 * needs at least two uploaded photos.
 */
class PhotoFragment : HiltFragment(R.layout.photo_fragment) {

    lateinit var imagesFragment: ImagesFragment

    lateinit var dataStore: DataStore

    lateinit var eventLogger: EventLogger

    // "Upload at least 2 photos" message
    lateinit var invalidFieldValueDialog: GenericBottomDialog

    // Follows the online flag; taps are ignored while it is false
    @JvmField
    var isUploadAllowed = true

    @JvmField
    val homeViewModelLazy: Lazy<OnboardingViewModel> = viewModels()

    val profileStateViewModel: HomeViewModel by activityViewModels()

    val photoViewModel: ImagesViewModel by activityViewModels()

    private var binding: SupportFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SupportFragmentBinding.bind(view)
        profileStateViewModel.loadingState.observe(viewLifecycleOwner, PhotoEventObserver(PhotoFlagSetter(this)))

        // The grid starts from the draft profile's photos and reports every change back
        photoViewModel.photos = profileStateViewModel.profileLiveData.value?.photos ?: emptyList()
        imagesFragment.images = photoViewModel.photos.toMutableList()
        // Prompts are not asked here, so a loaded photo shows its remove button instead
        imagesFragment.allowMultiple = true
        imagesFragment.onImagesChanged = { images -> photoViewModel.photos = images.toList() }
        // The remove button of a photo; the grid redraws itself afterwards
        imagesFragment.onPositionSelected = { position ->
            if (position < imagesFragment.images.size) {
                imagesFragment.images.removeAt(position)
                photoViewModel.photos = imagesFragment.images.toList()
            }
        }
        childFragmentManager.beginTransaction().replace(R.id.container, imagesFragment).commit()

        binding!!.next.setOnClickListener(PhotoUploadClickListener(this))
        binding!!.support.setOnClickListener(PhotoAddImageClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
