/*
 * Forwards the action to the owner's launchImagePicker.
 */
package app.ui.home.menu.actions

import app.callbacks.ImagesFragment

class RefreshAction(
    private val owner: ImagesFragment,
) : () -> Unit {
    override fun invoke() {
        owner.launchImagePicker()
    }
}
