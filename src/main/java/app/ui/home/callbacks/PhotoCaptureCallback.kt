/*
 * Receives CameraX's result after a photo is saved to the given file for GetVerifiedFragment.
 */
package app.ui.home.callbacks

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.navigation.fragment.NavHostFragment
import com.brirafen.app.ui.home.GetVerifiedFragment
import java.io.File

internal class PhotoCaptureCallback(
    private val file: File ,
    private val fragment: GetVerifiedFragment,) : ImageCapture.OnImageSavedCallback {

    /**
     * On success, the fragment's nav controller navigates up one destination.
     */
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val msg = "Photo capture succeeded: ${Uri.fromFile(file)}"
        val homeViewModel = fragment.homeViewModel
        val args = fragment.args
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /**
     * On failure, the error is logged with its stack trace and the fragment stays where it is.
     */
    override fun onError(error: ImageCaptureException) {
        val msg = "Photo capture failed: ${error.message}"
        Log.e("TAG", msg, error)
    }

}
