/*
 * Shows the kid options in a selection dialog; names are listed in the response's own order, so
 * the index handed to KidSelectedAction maps back to the same entry.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class KidsListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val kids = profileResponse.kid.map { it.name }

        fragment.showSelectionDialog(
            title = "Kids",
            iconRes = R.drawable.blob_kids,
            items = kids,
            onItemSelected = KidSelectedAction(fragment)
        )
    }
}
