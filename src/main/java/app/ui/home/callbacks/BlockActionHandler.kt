/*
 * Action callback that opens the profile fragment's block dialog, used as the Block entry of the
 * action sheet.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class BlockActionHandler(private val fragment: ViewProfileFragment): () -> Unit {
    override fun invoke() {
        fragment.showBlockDialog()
    }

}
