/*
 * A callback that sets showErrors on the delete account fragment, which decides whether deletion
 * failures show a popup.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.DeleteAccountFragment

class DeleteAccountFlagSetter(private val fragment: DeleteAccountFragment) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {

        fragment.showErrors = flag
    }
}
