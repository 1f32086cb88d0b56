/*
 * Applies a qualification picked from the dialog, indexing the profile response's qualifications
 * and showing the name in fieldList entry 1.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

internal class QualificationSelectedAction(private val fragment: GeneralInfoFragment) :
    (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val qualification = profileResponse.qualifications[selectedIndex]

        // With no old_work_v1 the choice is not stored, yet entry 1 still shows it.
        fragment.profileState.user.old_work_v1?.highest_qualification = qualification
        fragment.fieldList[1].value = qualification.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
