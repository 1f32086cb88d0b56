/*
 * On run, flags the discover fragment to scroll back to the top and then navigates up one
 * destination.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback

class ResumeStateListener(private val fragment: DiscoverFragment) : ActionCallback {
    override fun run() {
        fragment.scrollToTopPending = true
        fragment.navController.navigateUp()
    }

}
