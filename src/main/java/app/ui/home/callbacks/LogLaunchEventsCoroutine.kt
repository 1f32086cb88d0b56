/*
 * Logs a member registration event once, when the profile state is approved, and sets a DataStore
 * flag so later calls skip it.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.HomeFragment

suspend fun HomeFragment.logLaunchEvents() {
    val isMemberEventLogged = dataStore.getValue(DataStore.FIREBASE_MEMBER_EVENT_LOGGED, false)
    if (!isMemberEventLogged && homeViewModel.profileState == "approved") {
        // Member Registration Event
        val str =
            if (homeViewModel.avatarSource.equals(
                    "male",
                    true
                )
            ) "member_male" else "member_female"
        // Any avatarSource other than male, compared without regard to case, logs member_female.
        eventLogger.logEvent(str, false)
        dataStore.setValue(DataStore.FIREBASE_MEMBER_EVENT_LOGGED, true)
    }
}
