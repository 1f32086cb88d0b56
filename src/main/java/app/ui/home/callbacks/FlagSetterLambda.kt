/*
 * Callback that stores the passed flag in the host MatchesFragment's isAttached property.
 */
package app.ui.home.callbacks

import app.ui.home.MatchesFragment

class FlagSetterLambda(private val host: MatchesFragment) : (Boolean) -> Unit {


    override fun invoke(flag: Boolean) {
        host.isAttached = flag
    }
}
