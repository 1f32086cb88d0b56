/*
 * Starts the system screen showing this app's details, with the intent's data set to a package URI
 * made from the dialog's context package name.
 */
package app.ui.home.menu.actions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.GenericBottomDialog

class OpenAppSettings(private val activity: GenericBottomDialog) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        Uri.fromParts("package", activity.requireContext().packageName, null).let {
            intent.data = it
        }
        activity.startActivity(intent)
    }
}
