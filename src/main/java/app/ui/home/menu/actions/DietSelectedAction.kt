/*
 * Applies a diet picked from the dialog: the index selects from the profile response's diet list,
 * which must be loaded, then the diet is stored on the profile state and its name goes into
 * fieldList entry 16.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

internal class DietSelectedAction(private val fragment: GeneralInfoFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val diet = profileResponse.diet[selectedIndex]

        fragment.profileState.user.general_information.diet = diet
        fragment.fieldList[16].value = diet.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
