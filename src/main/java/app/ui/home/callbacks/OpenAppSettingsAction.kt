/*
 * Dialog action that opens the system's app details settings screen for this app. The app is
 * identified by a package: URI built from the hosting activity's package name.
 */
package app.ui.home.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import app.ui.dialog.GenericBottomDialog

class OpenAppSettingsAction(private val dialog: GenericBottomDialog): () -> Unit {
    override fun invoke() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", dialog.requireActivity().packageName, null)
        intent.data = uri
        dialog.startActivity(intent)
    }

}
