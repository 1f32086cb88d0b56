package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment

/**
 * Each received Boolean overwrites the fragment's isActive flag.
 */
class HomeFragmentFlagSetter(private val fragment: HomeFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.isActive = it
    }
}
