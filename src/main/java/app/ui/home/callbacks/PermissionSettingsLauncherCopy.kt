/*
 * Opens the system app-details settings page for this app; the package URI built from the
 * activity's package name selects which app's page appears.
 */
package app.ui.home.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.GenericBottomDialog

class PermissionSettingsLauncherCopy(private val dialog: GenericBottomDialog) : () -> Unit {
    override fun invoke() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", dialog.requireActivity().packageName, null)
        }.also { dialog.startActivity(it) }
    }

}
