package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class ViewProfileRefreshAction(private val fragment: ViewProfileFragment) : () -> Unit {
    override fun invoke() {
        // The sheet's Report action opens the report flow.
        fragment.reportProfile()
    }
}
