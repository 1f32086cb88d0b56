/*
 * Click handler for the location field that hides the keyboard and then, only while the fragment's
 * locationText is empty, either fetches the location or asks for permission. hasRequestedLocation
 * records that a fetch path was already taken, so later clicks skip the permission checks.
 */
package app.onboarding.stages

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.billing.preventDoubleTap
import app.ui.binding.SignupFormBinding
import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 위치 버튼 클릭 리스너.
 *
 * 키보드를 숨기고, 위치가 비어 있으면 권한 상태에 따라 위치를 가져오거나
 * 위치 권한을 요청한다.
 */
class LocationButtonClickListener(
    private val fragment: BasicInfoFragment,
    private val binding: SignupFormBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.preventDoubleTap()
        val context: Context = fragment.requireContext()
        val location = binding.location
        try {
            val methodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            methodManager.hideSoftInputFromWindow(location.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.apply {
            // With text already present, the click does nothing beyond hiding the keyboard.
            if (locationText.isEmpty()) {
                when {
                    hasRequestedLocation -> getUserLocation()
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        hasRequestedLocation = true
                        getUserLocation()
                    }

                    // Coarse permission alone is enough to fetch, so a user who granted only
                    // approximate location is not asked again.
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        hasRequestedLocation = true
                        getUserLocation()
                    }

                    else -> {
                        hasRequestedLocation = false
                        // Both permissions are requested together; the outcome is handled by the
                        // launcher's registered callback, not here.
                        locationPermissionRequest.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
            }
        }
    }
}
