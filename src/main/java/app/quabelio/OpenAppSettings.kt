/*
 * Builds a settings intent whose package URI names the hosting activity's package and launches it
 * from the dialog, invoked as a no-argument function.
 */
package app.quabelio

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.GenericBottomDialog

// Opens this app's details page in the system settings
    class OpenAppSettings(
         val dialog: GenericBottomDialog ) : () -> Unit {

        override fun invoke() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", dialog.requireActivity().packageName, null)
            intent.data = uri
            dialog.startActivity(intent)

    }
}
