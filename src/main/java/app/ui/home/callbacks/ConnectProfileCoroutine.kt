package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.ViewProfileFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends a like to the viewed profile, explaining likes in a dialog the first time.
 */
class ConnectProfileCoroutine(
    private val fragment: ViewProfileFragment
) {
    // Starts invokeSuspend in the fragment's lifecycle scope (the Java click listener's entry point).
    fun launch(): Job = fragment.lifecycleScope.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
        with(fragment) {
            // Once HAS_SENT_LIKE is true the like is sent directly. Until then the dialog must be
            // acknowledged first.
            if (dataStore.getValue(DataStore.HAS_SENT_LIKE, false)) {
                sendLike(profile.general_information.ref)
            } else {
                likeProfileDialog.apply {
                    title = "Like"
                    message = "Send likes to members you are interested in, anonymously. If they do the same, you both will be matched."
                    buttonText = "Ok, Got It"
                    // The flag is saved only on button click. Closing the dialog any other way
                    // sends no like and shows the dialog again next time.
                    onButtonClick = {
                        dataStore.setValue(DataStore.HAS_SENT_LIKE, true)
                        sendLike(profile.general_information.ref)
                    }
                }.also { showDialogSafely(likeProfileDialog, childFragmentManager, "Like Profile Dialog") }
            }
        }
    }
}
