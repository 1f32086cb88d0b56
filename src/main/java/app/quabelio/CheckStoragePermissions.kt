/*
 * Ensures storage write permission is in the fragment's permission list on older Android, then
 * navigates to verification if every listed permission is granted, and otherwise launches the
 * fragment's permission request.
 */
package app.quabelio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.brirafen.app.ui.profileState.QuabeLioFragment
import com.neetho.app.R

// Method to check or add permission
    class CheckStoragePermissions(
         val fragment: QuabeLioFragment ) : () -> Unit {

        override fun invoke() {
            // Below Android 10 (Q) write access is added once, and the membership check keeps
            // repeated calls from adding duplicates.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                Manifest.permission.WRITE_EXTERNAL_STORAGE !in fragment.permissions) {
                fragment.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (fragment.permissions.all {
                    ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                val bundle = Bundle()
                // The verification destination receives this flag set to true.
                bundle.putBoolean("selfie_verify_image_inappropriate", true)
                fragment.navController.navigate(R.id.start_verification, bundle, null)
            } else {
                // Requests the whole list, including permissions already granted.
                fragment.permissionLauncher.launch(fragment.permissions.toTypedArray())
            }
        }

}
