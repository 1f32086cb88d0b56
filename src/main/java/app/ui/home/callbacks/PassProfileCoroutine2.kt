/*
 * Decides what a pass tap does. If the user has confirmed the pass dialog before, the profile is
 * passed directly; otherwise the explanatory dialog is shown first. The flag is kept in
 * pendingFlagOne, loaded lazily from the data store, and PassDialogConfirmAction sets it.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.brirafen.app.data.dataStore.DataStore

class PassProfileCoroutine2(private val fragment: DiscoverFragment) {

    // Starts run in the fragment's lifecycle scope (the Java click listener's entry point).
    fun launch(): Job = fragment.lifecycleScope.launch { run() }

    suspend fun run() {
        // The stored flag is read once and then kept on the fragment
        if (fragment.pendingFlagOne == null) {
            val store = fragment.dataStore
            val dataStoreValue = store.getValue(DataStore.HAS_SENT_PASS, false)
            fragment.pendingFlagOne = dataStoreValue
        }

        // Only true passes the profile directly; false shows the dialog.
        if (fragment.pendingFlagOne == true) {
            fragment.passProfile(
                fragment.currentProfile.general_information.ref
            )
        } else {
            val dialog = fragment.passProfileDialog
            dialog.setTitle("Pass")
            dialog.setMessage("If you are not interested, pass anonymously. This person will be removed from your feeds.")
            dialog.setButtonText("Ok, Got It")
            // Confirming sets pendingFlagOne to true, so later taps skip this dialog.
            dialog.onButtonClick = PassDialogConfirmAction(fragment)

            val childFragmentManager = fragment.childFragmentManager
            showDialogSafely(dialog, childFragmentManager, "Pass Profile Dialog")
        }
    }
}
