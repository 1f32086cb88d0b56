/*
 * Suspending setup that loads stored flags and the stored message from DataStore into home view
 * model fields. It then logs a one-time Facebook event for the profile review outcome.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.HomeFragment

class SetUpViewPagerCoroutine(private val host: HomeFragment) {


    suspend fun run() {
        host.homeViewModel.let { viewModel ->
            viewModel.pendingFlag = host.dataStore.getValue(DataStore.SELFIE_VERIFICATION_ALLOWED, false)
            viewModel.language = host.dataStore.getValue(DataStore.SELFIE_VERIFICATION_MESSAGE, "")
            viewModel.isLoadingMore = host.dataStore.getValue(DataStore.CAN_MAKE_TRIVIA_CALL, false)
            viewModel.isRefreshing = host.dataStore.getValue(DataStore.CAN_MAKE_VIDEO_CALL, false)
            viewModel.isSaving = host.dataStore.getValue(DataStore.CAN_MAKE_AUDIO_CALL, false)

            val achievementEventSent = host.dataStore.getValue(DataStore.ACHIEVEMENT_UNLOCK_EVENT_SENT, false)

            // Log the profile review outcome once, then remember that it was sent
            if (!achievementEventSent) {
                // Only "approved" or "disapproved" sets the sent flag. Any other state leaves the
                // flag unset, so a later run can still log. The flag is set even when
                // facebookLogger is null and nothing gets logged.
                if (viewModel.profileState == "approved") {
                    host.eventLogger.facebookLogger?.logEvent("fb_mobile_level_achieved")
                    host.dataStore.setValue(DataStore.ACHIEVEMENT_UNLOCK_EVENT_SENT, true)
                } else if (viewModel.profileState == "disapproved") {
                    host.eventLogger.facebookLogger?.logEvent("fb_mobile_content_view")
                    host.dataStore.setValue(DataStore.ACHIEVEMENT_UNLOCK_EVENT_SENT, true)
                }
            }
        }
    }
}
