/*
 * Shows the field-of-study options; names keep the response's order, so the index passed to
 * StudySelectedAction picks the same study. The line break in the title splits it over two lines.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class StudiesListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        val profileResponse = fragment.profileViewModel.profileResponse!!

        val studies = profileResponse.studies.map { it.name }

        fragment.showSelectionDialog(
            title = "Field\nof Study",
            iconRes = R.drawable.blob_field_of_study,
            items = studies,
            onItemSelected = StudySelectedAction(fragment)
        )
    }
}
