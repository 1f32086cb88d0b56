/*
 * Starts the system application-details settings screen from the dialog, with the intent's data
 * set by AppHelpers.setPackageUriData before launch.
 */
package app.ui.home.menu.actions

import android.content.Intent
import app.ui.dialog.GenericBottomDialog
import app.util.helpers.AppHelpers

class AppSettingsOpener(private val fragment: GenericBottomDialog) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(AppHelpers.intentWithAction("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            AppHelpers.setPackageUriData(fragment, "package", null, this)
        })
    }
}
