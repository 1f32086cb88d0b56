package com.brirafen.app.ui.verification

import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.CameraCaptureBinding
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import com.squareup.picasso.Picasso
import d.b.a.o.verification.BindCameraRunnable
import d.b.a.o.verification.NavigateBackClickListener
import d.b.a.o.verification.TakePhotoClickListener

/**
 * Front-camera capture for selfie verification, with the gesture to copy shown beside the
 * shutter. PhotoCaptureCallback keeps the photo in HomeViewModel.cacheFile and closes the screen.
 */
class GetGestureVerifiedFragment : Fragment(R.layout.gesture_camera_fragment) {

    @JvmField
    var binding: CameraCaptureBinding? = null

    // Set once the camera is bound; taps before that do nothing
    @JvmField
    var imageCapture: ImageCapture? = null

    val viewModel: Lazy<HomeViewModel> = activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CameraCaptureBinding.bind(view)

        // The gesture image URL is kept in phoneNumber (see UpdateProfileHandler)
        Picasso.get().load(viewModel.value.phoneNumber)
            .placeholder(R.drawable.gesture_image_background_10_radius)
            .into(binding!!.gestureAvatar)

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            { BindCameraRunnable(this, cameraProviderFuture.get()).run() },
            ContextCompat.getMainExecutor(requireContext())
        )

        binding!!.captureButton.setOnClickListener(TakePhotoClickListener(this))
        binding!!.cancelButton.setOnClickListener(NavigateBackClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
