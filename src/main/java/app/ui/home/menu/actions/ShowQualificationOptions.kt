/*
 * Opens the qualification options dialog with a two-line title, listing the names of the
 * qualifications on the user's own profile, with QualificationSelectedAction passed as the
 * callback.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class ShowQualificationOptions(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        val profile = fragment.homeViewModel.selfProfile!!
        val qualifications = profile.qualifications.map { it.name } as ArrayList<String>
        fragment.showOptionsDialog(
            "Highest\nQualification",
            R.drawable.blob_qualification,
            qualifications,
            QualificationSelectedAction(fragment)
        )
    }
}
