/*
 * When invoked, opens the system app-details settings screen, letting a helper set the intent data
 * from the host dialog with the package scheme.
 */
package app.callbacks

import android.provider.Settings
import app.ui.dialog.GenericBottomDialog
import app.util.helpers.AppHelpers

class OpenAppSettingsAction(private val host: GenericBottomDialog) : Function0<Unit> {
    override fun invoke() {
        val intent = AppHelpers.intentWithAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        AppHelpers.setPackageUriData(host, "package", null, intent)
        host.startActivity(intent)
    }
}
