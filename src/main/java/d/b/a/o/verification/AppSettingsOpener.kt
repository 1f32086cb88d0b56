/*
 * Builds an intent with the application details settings action, has AppHelpers set package-scheme
 * URI data on it, and then starts it from the dialog.
 */
package d.b.a.o.verification

import app.ui.dialog.GenericBottomDialog
import app.util.helpers.AppHelpers

class AppSettingsOpener(private val fragment: GenericBottomDialog) : () -> Unit {

    override fun invoke() {
        val intent = AppHelpers.intentWithAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        AppHelpers.setPackageUriData(fragment, "package", null, intent)
        fragment.startActivity(intent)
    }
}
