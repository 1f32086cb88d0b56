package d.b.a.o.verification

import android.net.Uri
import android.util.Log
import androidx.fragment.R
import c.e.b.e2
import c.e.b.y1
import com.brirafen.app.ui.verification.GetGestureVerifiedFragment
import com.brirafen.app.viewmodels.HomeViewModel
import java.io.File

class PhotoCaptureCallback(
    private val outputFile: File,
    private val fragment: GetGestureVerifiedFragment
) : y1.m_2 {

    /**
     * The captured file is stored as cacheFile on the view model before navigating back.
     */
    override fun a(outputFileResults: y1.o) {
        val msg = "Photo capture succeeded: ${Uri.fromFile(outputFile)}"
        (fragment.viewModel.value as HomeViewModel).cacheFile = outputFile
        // Navigate back from the capture screen
        R.id.h(fragment).h()
    }

    /**
     * Failure is only logged. The screen stays open and cacheFile keeps its previous value.
     */
    override fun b(error: e2) {
        Log.e("TAG", "Photo capture failed: ${error.message}", error)
    }
}
