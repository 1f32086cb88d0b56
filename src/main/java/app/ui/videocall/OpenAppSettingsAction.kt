/*
 * Opens the system app details settings screen for the host activity's package each time this
 * no-argument function object is invoked.
 */
package app.ui.videocall

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.brirafen.app.ui.splashScreen.SplashActivity as HostActivity

internal class OpenAppSettingsAction(private val host: HostActivity) : () -> Unit {
    override operator fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the settings screen at this app's own details page
        intent.data = Uri.fromParts("package", host.packageName, null)
        host.startActivity(intent)
    }
}
