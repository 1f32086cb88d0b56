/*
 * Button action for the invalid-account dialog; it only clears the activity's data store and does
 * not navigate.
 */
package app.splash.handlers

import com.brirafen.app.ui.splashScreen.SplashActivity

internal class ClearDataStoreAction(
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        activity.dataStore.clearAllValues()
    }
}
