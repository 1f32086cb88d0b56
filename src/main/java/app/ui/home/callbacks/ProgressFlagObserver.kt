/*
 * Copies each emitted Boolean into MenuFragment.canNavigate, which decides whether
 * SubscriptionObserver shows error messages.
 */
package app.ui.home.callbacks

class ProgressFlagObserver(private val fragment: MenuFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.canNavigate = flag
    }
}
