/*
 * Describes one form field. It holds a mutable value, a hint, an editable flag and a click
 * callback that does nothing by default.
 */
package app.ui.home.menu.actions

data class FieldType(
    var value: String? = "",
    val hint: String = "",
    @JvmField val onClick: () -> Unit = NoOpClick,
    val editable:Boolean = true
) {
    private object NoOpClick : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }

}
