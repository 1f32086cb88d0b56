/*
 * Sends a like for the discover screen's current profile. The first time, a dialog explains likes,
 * and only its button sends the like; after that, likes go straight through. The HAS_SENT_LIKE
 * flag is read from the data store once and cached in the fragment's pendingFlagTwo. The dialog
 * button also sets that cache, so later calls skip both the dialog and the store read.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.data.dataStore.DataStore
import app.ui.home.callbacks.DiscoverFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun connectProfile(fragment: DiscoverFragment) {

    // Null means the flag has not been loaded yet; once it holds a value, the store is not read
    // again for this fragment.
    if (fragment.pendingFlagTwo == null) {
        fragment.pendingFlagTwo = fragment.dataStore.getValue(DataStore.HAS_SENT_LIKE, false)
    }

    if (fragment.pendingFlagTwo == true) {
        fragment.likeProfile(fragment.currentProfile.general_information.ref)
    } else {
        fragment.likeProfileDialog.apply {
            title = "Like"
            message = "Send likes to members you are interested in, anonymously. If they do the same, you both will be matched."
            buttonText = "Ok, Got It"
            onButtonClick = {
                fragment.pendingFlagTwo = true
                fragment.dataStore.setValue(DataStore.HAS_SENT_LIKE, true)
                fragment.likeProfile(fragment.currentProfile.general_information.ref)
            }
            this.showDialogSafely(fragment.childFragmentManager, "Like Profile Dialog")
        }
    }

}

// Starts connectProfile in the fragment's lifecycle scope (the Java click listener's entry point).
fun launchConnectProfile(fragment: DiscoverFragment): Job = fragment.lifecycleScope.launch { connectProfile(fragment) }
