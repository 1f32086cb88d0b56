/*
 * Supplies an action-mode callback that declines to start any action mode and handles no menu
 * items.
 */
package app.billing.otp

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallback : ActionMode.Callback {
    /**
     * Returning false here cancels the action mode, so no contextual menu is shown.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}
