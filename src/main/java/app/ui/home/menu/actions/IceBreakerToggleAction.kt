/*
 * Implements a Boolean callback that stores each value it receives in the fragment's
 * isIceBreakerEnabled property.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditIceBreakerFragment

internal class IceBreakerToggleAction(
    private val fragment: EditIceBreakerFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.isIceBreakerEnabled = enabled
    }
}
