/*
 * Opens a picker over the view model's faith names and writes the chosen faith into the profile
 * and its displayed row. When the pick differs from the stored index, the community is cleared
 * first.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class FaithPickerOpener(private val generalInfoFragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        generalInfoFragment.showEditOptionsPicker(
            "Faith",
            R.drawable.blob_faith,
            generalInfoFragment.homeViewModel.selfProfileAlt!!.faiths.map { it.name }
        ) { index ->
            // A different faith invalidates the chosen community
            if (generalInfoFragment.selectedFaithIndex != index) {
                generalInfoFragment.selfProfile.user.general_information.community = null
                generalInfoFragment.fieldList[10].value = null
            }
            // This is stored only after the comparison above, so picking the same faith again
            // keeps the community.
            generalInfoFragment.selectedFaithIndex = index

            val faith = generalInfoFragment.homeViewModel.selfProfileAlt!!.faiths[index]
            generalInfoFragment.selfProfile.user.general_information.faith = faith
            // Field index 9 is the faith row, next to the community row at 10.
            generalInfoFragment.fieldList[9].value = faith.name

            generalInfoFragment.aboutRvAdapter.notifyDataSetChanged()
        }
    }
}
