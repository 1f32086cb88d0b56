/*
 * On confirm, records the sent-pass flag on the fragment and in the data store, then passes the
 * current profile.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.dataStore.DataStore

class PassDialogConfirmAction(private val fragment: DiscoverFragment) : () -> Unit {

    override fun invoke() {
        fragment.pendingFlagOne = true
        fragment.dataStore.setValue(DataStore.HAS_SENT_PASS, true)
        fragment.passProfile(
            fragment.currentProfile.general_information.ref
        )
    }
}
