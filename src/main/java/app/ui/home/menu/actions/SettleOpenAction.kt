/*
 * Shows a settle-down picker built from the loaded profile options. The chosen entry is written
 * back to the profile and to its field row.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class SettleOpenAction(private val fragment:GeneralInfoFragment):()->Unit {
     override  fun invoke() {
        // selfProfileResponse must already be loaded; if it is null, the !! throws.
        val items = fragment.viewModel.selfProfileResponse!!.settles.map { it.name }


        fragment.showSelectionDialog("Settle Down",R.drawable.blob_settle_down,items){

            val item = fragment.viewModel.selfProfileResponse!!.settles[it]
            fragment.profile.user.general_information.settle = item
            // Slot 14 of fieldList shows the settle name, so this index depends on the order of
            // the field list.
            fragment.fieldList[14].value = item.name
            fragment.aboutRvAdapter.notifyDataSetChanged()

        }

    }
}
