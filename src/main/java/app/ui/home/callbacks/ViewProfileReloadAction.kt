package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class ViewProfileReloadAction(private val fragment: ViewProfileFragment) : () -> Unit {
    override fun invoke() {
        // The sheet's Block action asks to confirm the block.
        fragment.showBlockDialog()
    }
}
