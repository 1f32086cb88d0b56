/*
 * Refreshes the home screen when it is handed a location settings response, and ignores what the
 * response contains.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment

class HomeSignalHandler(
    private val fragment: HomeFragment
) : (com.google.android.gms.location.LocationSettingsResponse) -> Unit {
    override fun invoke(result: com.google.android.gms.location.LocationSettingsResponse) {
        fragment.refreshHome()
    }
}
