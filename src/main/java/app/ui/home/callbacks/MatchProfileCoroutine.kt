/*
 * Finishes a match from the view-profile screen, showing a one-time explanation dialog first. If
 * HAS_ACCEPT_NOTE is stored as true, finishMatch runs at once. Otherwise finishMatch is reached
 * only through the dialog button, which stores the flag before calling it so later matches skip
 * the dialog.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.ViewProfileFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun matchProfile(fragment: ViewProfileFragment) {

    // A missing value reads as false, so the dialog shows until its button has been pressed once.
    val hasAcceptNote = fragment.dataStore.getValue(DataStore.HAS_ACCEPT_NOTE, false)

    if (hasAcceptNote == true) {
        fragment.finishMatch()
    } else {
        fragment.genericBottomDialog.apply {
            title = "Match"
            message = "Great! You will now be able to chat with each other from the messages tab."
            buttonText = "Ok, Got It"
            onButtonClick = {
                fragment.dataStore.setValue(DataStore.HAS_ACCEPT_NOTE, true)
                fragment.finishMatch()
            }
            showDialogSafely(fragment.childFragmentManager, "Like Profile Dialog")
        }
    }
}

// Starts matchProfile in the fragment's lifecycle scope (the Java click listener's entry point).
fun launchMatchProfile(fragment: ViewProfileFragment): Job = fragment.lifecycleScope.launch { matchProfile(fragment) }
