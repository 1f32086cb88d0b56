/*
 * Opens a smoking picker over the profile's smoking options. On a choice, it stores the option in
 * general information and refreshes the list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class SmokingOpenAction(private val fragment: GeneralInfoFragment) : () -> Unit {

    override fun invoke() {
        val items = fragment.viewModel.selfProfileResponse!!.smokings.map { it.name }

        fragment.showSelectionDialog("Smoking",R.drawable.blob_smoke,items){

            // The callback index points straight into smokings, matching the order of the names
            // passed to the dialog.
            val item = fragment.viewModel.selfProfileResponse!!.smokings[it]
             fragment.profile.user.general_information.smoking = item

            // fieldList slot 12 shows the smoking name, and the whole adapter is redrawn
            // afterwards.
            fragment.fieldList[12].value = item.name
            fragment.aboutRvAdapter.notifyDataSetChanged()

        }
    }
}
