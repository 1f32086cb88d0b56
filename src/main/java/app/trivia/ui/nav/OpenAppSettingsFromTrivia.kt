/*
 * Starts the system settings screen that shows this app's details, pointing the intent at a
 * package URI built from the dialog's context.
 */
package app.trivia.ui.nav

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.GenericBottomDialog

class OpenAppSettingsFromTrivia(private val activity: GenericBottomDialog) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        Uri.fromParts("package", activity.requireContext().packageName, null).let {
            intent.data = it
        }
        activity.startActivity(intent)
    }
}
