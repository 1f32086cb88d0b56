/*
 * Applies the experience picked by index from the editable copy's list. It stores the experience
 * in old_work_v1 (skipped when that is null), shows its name in field row 2 and refreshes the
 * list; an out-of-range index throws.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class ExperienceSelectHandler(private val fragment: GeneralInfoFragment) : Function1<Int, Unit> {

    override operator fun invoke(index: Int) {
        val experience = fragment.viewModel.selfProfileAlt!!.experiences[index]
        fragment.selfProfile.user.old_work_v1?.experience = experience
        fragment.fieldList[2].value = experience.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
