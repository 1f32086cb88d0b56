/*
 * Counts every like sent and stores the running total in the data store. At the third, thirteenth
 * and twenty-sixth like it shows the rate-the-app dialog, with the view model's zendesk URL as its
 * argument, unless SHOW_LIKED_LOCK is set.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.data.dataStore.DataStore
import app.ui.home.callbacks.DiscoverFragment

suspend fun checkRateTheApp(fragment: DiscoverFragment) {
    // A missing count reads as 0, so the first call stores 1.
    val count = fragment.dataStore.getValue(DataStore.NUMBER_OF_LIKES_SENT, 0) + 1
    fragment.dataStore.setValue(DataStore.NUMBER_OF_LIKES_SENT, count)

    // The rating prompt is only offered at these like counts
    if (count == 3 || count == 13 || count == 26) {
        val hasShown = fragment.dataStore.getValue(DataStore.SHOW_LIKED_LOCK, false)
        if (!hasShown) {
            fragment.rateAppDialog.argument = fragment.homeViewModel.zendeskUrl
            fragment.rateAppDialog.showDialogSafely(
                fragment.childFragmentManager, "Rate the app"
            )
        }
    }
}
