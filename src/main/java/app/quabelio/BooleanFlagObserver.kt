/*
 * Observer callback that copies each emitted boolean into the fragment's showErrorMessage flag,
 * which later gates error popups.
 */
package app.quabelio

import com.brirafen.app.ui.profileState.QuabeLioFragment

class BooleanFlagObserver(private val fragment: QuabeLioFragment): (Boolean) -> Unit{
    override fun invoke(showFlag: Boolean){
        fragment.showErrorMessage = showFlag
    }
}
