package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment

/**
 * Each received Boolean overwrites the fragment's flagged field.
 */
class HomeFragmentFlagSetter(private val fragment: HomeFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.flagged = it
    }
}
