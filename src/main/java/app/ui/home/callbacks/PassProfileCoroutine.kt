/*
 * Decides how a pass on a viewed profile proceeds. Once the stored HAS_VIEW_SENT_PASS flag is
 * true, the pass goes ahead at once. Otherwise a bottom dialog explaining passing is shown first.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.ViewProfileFragment
import app.billing.showDialogSafely
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PassProfileCoroutine(
    private val fragment: ViewProfileFragment
) {
    // Starts run in the fragment's lifecycle scope (the Java click listeners' entry point).
    fun launch(): Job = fragment.lifecycleScope.launch { run() }

    suspend fun run() {
        // The default of false means a user with no stored flag sees the dialog.
        if (fragment.dataStore.getValue(DataStore.HAS_VIEW_SENT_PASS, false))
            fragment.proceedWithPass()
        else fragment.genericBottomDialog.apply {
            setTitle("Pass")
            setMessage("If you are not interested, pass anonymously. This person will be removed from your feeds.")
            setButtonText("Ok, Got It")
            // Confirming sets the flag before passing, so later passes skip this dialog.
            onButtonClick = {
                fragment.dataStore.setValue(DataStore.HAS_VIEW_SENT_PASS, true)
                fragment.proceedWithPass()
            }
            showDialogSafely(this@apply, fragment.childFragmentManager, "Pass Profile Dialog")
        }
    }
}
