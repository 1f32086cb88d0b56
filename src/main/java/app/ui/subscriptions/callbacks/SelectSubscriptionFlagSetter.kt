/*
 * Writes a Boolean value from an observed source into the fragment's firstVisit flag; any
 * non-Boolean input throws ClassCastException.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment

class SelectSubscriptionFlagSetter(val fragment: SelectSubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.firstVisit = p1 as Boolean
    }
}
