/*
 * Opens the Nakshatram picker from the loaded star options. It saves the chosen star to the
 * profile and updates field slot 13.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class StarOpenAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        // The dialog labels come from the same stars list that is later indexed by the chosen
        // position, so the positions line up.
        val items = fragment.viewModel.selfProfileResponse!!.stars.map { it.name }


        fragment.showSelectionDialog("Nakshatram",R.drawable.blob_nakshatram, items) {

            val item = fragment.viewModel.selfProfileResponse!!.stars[it]
            fragment.profile.user.general_information.star = item
            fragment.fieldList[13].value = item.name
            fragment.aboutRvAdapter.notifyDataSetChanged()

        }
    }
}
