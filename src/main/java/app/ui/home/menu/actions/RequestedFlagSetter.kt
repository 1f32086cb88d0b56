/*
 * A callback that stores the given flag as the requested fragment's selectedFlag.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.RequestedFragment

class RequestedFlagSetter(private val fragment: RequestedFragment) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        fragment.selectedFlag = flag
    }
}
