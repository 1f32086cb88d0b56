package app.ui.home.callbacks

import app.ui.binding.MenuItemBinding

/**
 * One menu row. The defaults give an empty name, icon -1, a no-op action and no warning.
 */
data class MenuItem(
    val view: MenuItemBinding,
    val menuName: String = "",
    val menuIcon: Int = -1,
    val menuAction: () -> Unit = {},
    val showMenuWarning: Boolean = false
)
