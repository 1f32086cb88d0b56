package com.brirafen.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.CameraBinding
import app.ui.home.callbacks.CameraBindingRunnable
import app.ui.home.callbacks.GetVerifiedFragmentArgs
import app.ui.home.callbacks.GetVerifiedNavigationListener
import app.ui.home.callbacks.HiltGetVerifiedFragmentBase
import app.ui.home.callbacks.TakePhotoClickListener
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R

/**
 * "Get verified" selfie capture from the home and menu screens (start_get_verified): a front-camera
 * preview, a shutter and a cancel button. A taken photo closes the screen.
 */
class GetVerifiedFragment : HiltGetVerifiedFragmentBase(R.layout.get_verified_fragment) {

    @JvmField
    var binding: CameraBinding? = null

    // Set once the camera is bound; taps before that do nothing
    @JvmField
    var imageCapture: ImageCapture? = null

    val homeViewModel: HomeViewModel by activityViewModels()

    val args: GetVerifiedFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CameraBinding.bind(view)

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            { CameraBindingRunnable(this, cameraProviderFuture.get()).run() },
            ContextCompat.getMainExecutor(requireContext())
        )

        binding!!.captureButton.setOnClickListener(TakePhotoClickListener(this))
        binding!!.cancelButton.setOnClickListener(GetVerifiedNavigationListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
