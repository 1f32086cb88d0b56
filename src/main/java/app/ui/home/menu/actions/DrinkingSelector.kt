/*
 * Handles a picker choice by storing the chosen drinking option on the profile holder, writing its
 * name into the about list and redrawing that list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class DrinkingSelector(private val fragment: GeneralInfoFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // pos must index the same drinkings list the picker was built from.
        val selectedItem = fragment.profileViewModel().selfProfileAlt!!.drinkings[pos]
        fragment.profileHolder.user.general_information.drinking=selectedItem
        // Row 11 of the field list shows the drinking value
        fragment.fieldList[11].value = selectedItem.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
