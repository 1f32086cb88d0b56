/*
 * Applies a kid choice from the dialog: the index picks from the profile response's kid list,
 * which must be loaded, and the name fills fieldList entry 15.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

internal class KidSelectedAction(private val fragment: GeneralInfoFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val kid = profileResponse.kid[selectedIndex]

        fragment.profileState.user.general_information.kid = kid
        fragment.fieldList[15].value = kid.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
