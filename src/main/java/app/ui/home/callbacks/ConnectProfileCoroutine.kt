package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.ViewProfileFragment

/**
 * Sends a like to the viewed profile, explaining likes in a dialog the first time.
 */
class ConnectProfileCoroutine(
    private val fragment: ViewProfileFragment
) {
    suspend fun invokeSuspend() {
        with(fragment) {
            // Once HAS_SENT_LIKE is true the like is sent directly. Until then the dialog must be
            // acknowledged first.
            if (dataStore.getValue(DataStore.HAS_SENT_LIKE, false)) {
                ViewProfileFragment.sendLike(fragment, profile.general_information.ref)
            } else {
                likeProfileDialog.apply {
                    title = "Like"
                    message = "Send likes to members you are interested in, anonymously. If they do the same, you both will be matched."
                    buttonText = "Ok, Got It"
                    // The flag is saved only on button click. Closing the dialog any other way
                    // sends no like and shows the dialog again next time.
                    onButtonClick = {
                        dataStore.setValue(DataStore.HAS_SENT_LIKE, true)
                        ViewProfileFragment.sendLike(fragment, profile.general_information.ref)
                    }
                }.also { showDialogSafely(likeProfileDialog, childFragmentManager, "Like Profile Dialog") }
            }
        }
    }
}
