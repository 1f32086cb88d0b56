/*
 * Bundles one menu row's binding with its label, icon, action and warning flag.
 */
package app.ui.home.callbacks

import app.ui.binding.MenuItemBinding

data class MenuItem2(
    val binding: MenuItemBinding,
    val name: String = "",
    val icon: Int = -1,
    @JvmField val menuAction: () -> Unit = {},
    val showMenuWarning: Boolean = false
)
