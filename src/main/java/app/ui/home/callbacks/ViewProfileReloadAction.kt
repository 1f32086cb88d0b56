package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class ViewProfileReloadAction(private val fragment: ViewProfileFragment) : () -> Unit {
    override fun invoke() {
        // Forwards straight to the fragment's static reload.
        ViewProfileFragment.reloadProfile(fragment)
    }
}
