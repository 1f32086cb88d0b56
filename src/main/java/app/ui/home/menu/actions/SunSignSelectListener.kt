/*
 * Handles a sun sign pick by index. It stores the matching option in the profile, shows its name
 * in field slot 5 and refreshes the adapter.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class SunSignSelectListener(private val fragment: GeneralInfoFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val item = fragment.viewModel.selfProfileResponse!!.sun_signs[index]
        fragment.profile.user.general_information.sun_sign = item
        fragment.fieldList[5].value = item.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
