/*
 * Shows the shared selection dialog listing experience names from the editable profile copy. The
 * picked index goes to ExperienceSelectHandler, which indexes that same list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class ExperienceListOpener(private val fragment: GeneralInfoFragment) : Function0<Unit> {

    override operator fun invoke() {
        GeneralInfoFragment.showSelectionDialog(fragment = fragment, title = "Experience\nIn Years", imgRes = com.neetho.app.R.drawable.blob_experience, items = fragment.viewModel.selfProfileAlt!!.experiences.map { it.name }, onSelect = ExperienceSelectHandler(fragment))
    }
}
