/*
 * Callback that sets the recent pass fragment's flag deciding whether request errors are shown.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.RecentPassFragment

class RecentPassFlagSetter(
    val recentPassFragment: RecentPassFragment
) : (Boolean) -> Unit {
    override fun invoke(showErrorMessages: Boolean) {
        recentPassFragment.showErrorMessages = showErrorMessages
    }
}
