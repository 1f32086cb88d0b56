package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class ViewProfileRefreshAction(private val fragment: ViewProfileFragment) : () -> Unit {
    override fun invoke() {
        // Forwards straight to the fragment's static refresh.
        ViewProfileFragment.refreshProfile(fragment)
    }
}
