/*
 * Singleton callback that takes a nullable Void argument and has no effect when invoked.
 */
package app.ui.login.callbacks

object NoOpHandler : (Void?) -> Unit {
    override fun invoke(unused: Void?) {
        // no-op
    }
}
