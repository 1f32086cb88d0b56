/*
 * Builds the list of heights in feet and inches and shows it in the fragment's selection dialog.
 * The chosen entry is written to the profile and to field 6 of the about list, and then the
 * adapter redraws.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class HeightListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        val itemsList = ArrayList<String>()
        for (feet in 4..8) {
            val end: Int
            // Feet 4 to 7 run through inches 0 to 11 and 8 stops at 0, giving 4'0" up to 8'0", 49
            // entries in all.
            end = if (feet == 8) {
                0
            } else {
                11
            }
            val listOfHeights = (0..end).map { "${feet}\'${it}\"" }
            itemsList.addAll(listOfHeights)
        }
        val fragment = fragment
        GeneralInfoFragment.showSelectionDialog(
            fragment,
            "Height",
            R.drawable.blob_height,
            itemsList
        ) { index ->
            fragment.profileData.user.general_information.heightString = itemsList[index]
            fragment.fieldList[6].value = itemsList[index]
            fragment.aboutRvAdapter.notifyDataSetChanged()
        }
    }
}
