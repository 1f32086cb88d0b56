package app.ui.home.callbacks

import androidx.lifecycle.Observer

/**
 * Copies the flag into SearchFragment, where SelectListObserver reads it to decide whether errors
 * are shown.
 */
class LoadingFlagObserver(private val fragment: SearchFragment) : Observer<Boolean> {
    override fun onChanged(loadingFlag: Boolean) {
        fragment.loadingFlag = loadingFlag
    }
}
