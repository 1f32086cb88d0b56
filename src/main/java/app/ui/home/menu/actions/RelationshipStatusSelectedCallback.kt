/*
 * Turns the picked index into the profile's relationship status. It shows the status name in about
 * row 8 and redraws the list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class RelationshipStatusSelectedCallback(
    private val generalInfoFragment: GeneralInfoFragment,
) : (Int) -> Unit {
    override fun invoke(stat: Int) {
        // An index outside the statuses list throws IndexOutOfBoundsException.
        val selected =
            generalInfoFragment.viewModel.selfProfile!!.statuses[stat]
        generalInfoFragment.profileData.user.general_information.relationship_status =
            selected
        generalInfoFragment.fieldList[8].value = selected.name
        generalInfoFragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
