/*
 * Shows the view model's pet names in the fragment's selection dialog. A pick stores that pet in
 * the profile's general information, puts its name in field 18 and redraws the about list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class PetListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        GeneralInfoFragment.showSelectionDialog(
            fragment,
            "Pets",
            R.drawable.blob_pet,
            fragment.viewModel.selfProfile!!.pet.map { it.name }) { index ->
            val pet = fragment.viewModel.selfProfile!!.pet[index]
            fragment.profileData.user.general_information.pet = pet
            fragment.fieldList[18].value = pet.name
            fragment.aboutRvAdapter.notifyDataSetChanged()
        }
    }
}
