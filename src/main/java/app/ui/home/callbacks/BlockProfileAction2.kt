/*
 * Fills the fragment's shared block dialog with block text and shows it, with its button wired to
 * BlockAndNextLauncher for the current partner. When partnerRefId is null, nothing happens.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely
import com.brirafen.app.ui.home.ChatFragment

class BlockProfileAction2(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.partnerRefId?.let {
            val dialog = fragment.blockProfileDialog
            dialog.title = "Block"
            dialog.message =
                "You can block people anonymously if you don't want to see them in your feed or don't want them to contact you."
            dialog.buttonText = "Block Now"
            dialog.onButtonClick = BlockAndNextLauncher(fragment, it)
            dialog.showDialogSafely(fragment.childFragmentManager, "Block Profile")
        }
    }
}
