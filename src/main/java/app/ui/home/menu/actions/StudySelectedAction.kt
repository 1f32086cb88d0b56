/*
 * Applies a study picked from the dialog to old_work_v1 when it is present, and shows the study's
 * name in fieldList entry 0; it needs a loaded profile response.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

internal class StudySelectedAction(private val fragment: GeneralInfoFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val study = profileResponse.studies[selectedIndex]

        fragment.profileState.user.old_work_v1?.study = study
        fragment.fieldList[0].value = study.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
