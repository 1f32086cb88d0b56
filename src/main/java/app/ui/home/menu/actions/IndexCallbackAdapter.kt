/*
 * Wraps an index callback in a class and forwards every index unchanged.
 */
package app.ui.home.menu.actions

internal class IndexCallbackAdapter(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        callback(index)
    }
}
