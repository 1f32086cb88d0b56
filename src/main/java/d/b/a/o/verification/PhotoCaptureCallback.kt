/*
 * Handles the outcome of a CameraX photo capture into a known file for the gesture verification
 * screen. On success it gives the file to the shared HomeViewModel as cacheFile and navigates up
 * out of the capture screen.
 */
package d.b.a.o.verification

import android.net.Uri
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageCapture
import com.brirafen.app.ui.verification.GetGestureVerifiedFragment
import com.brirafen.app.viewmodels.HomeViewModel
import java.io.File

class PhotoCaptureCallback(
    private val outputFile: File,
    private val fragment: GetGestureVerifiedFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val msg = "Photo capture succeeded: ${Uri.fromFile(outputFile)}"
        (fragment.viewModel.value as HomeViewModel).cacheFile = outputFile
        // Navigate back from the capture screen
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    override fun onError(error: ImageCaptureException) {
        // On failure only this log runs, with no retry and no navigation, so the capture screen
        // stays open.
        Log.e("TAG", "Photo capture failed: ${error.message}", error)
    }
}
