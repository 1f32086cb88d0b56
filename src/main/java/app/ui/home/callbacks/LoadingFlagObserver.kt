package app.ui.home.callbacks

import app.ui.home.SelectFragment

import androidx.lifecycle.Observer

/**
 * Copies the flag into SelectFragment, where SelectListObserver reads it to decide whether errors
 * are shown.
 */
class LoadingFlagObserver(private val fragment: SelectFragment) : Observer<Boolean> {
    override fun onChanged(loadingFlag: Boolean) {
        fragment.isActive = loadingFlag
    }
}
