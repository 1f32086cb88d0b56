/*
 * Builds an intent for the system application-details settings screen, has the helper attach
 * package URI data from the fragment, and starts it from that bottom dialog.
 */
package app.ui.audiocall.listeners

import android.provider.Settings
import app.ui.dialog.GenericBottomDialog
import app.util.helpers.AppHelpers

class AppSettingsOpener(private val fragment: GenericBottomDialog) : Function0<Unit> {

    override fun invoke() {
        val intent = AppHelpers.intentWithAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        AppHelpers.setPackageUriData(fragment, "package", null, intent)
        fragment.startActivity(intent)
    }
}
