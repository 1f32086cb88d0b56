/*
 * Reuses the fragment's shared bottom dialog, fills it with unmatch text and shows it, with its
 * button wired to UnmatchProfileAction and the conversation id passed as a string.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.ui.home.ChatFragment

// Unmatch Dialog
class UnmatchDialogAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val dialog = fragment.genericBottomDialog
        dialog.title = "Unmatch"
        dialog.message =
            "You can unmatch someone if you don't want to contact each other and see each other's profile again."
        dialog.buttonText = "Unmatch Now"
        dialog.onButtonClick = UnmatchProfileAction(fragment, fragment.conversationId.toString())
        dialog.showDialogSafely(fragment.childFragmentManager, "Unmatch Profile")
    }
}
