/*
 * Builds the mother tongue picker from the self profile's language names, kept in list order. It
 * passes LanguageSelectedCallback, which reads the same languages list by the received index.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class MotherTongueDialogLauncher(
    private val generalInfoFragment: GeneralInfoFragment,
) : () -> Unit {
    override fun invoke() {
        val items = generalInfoFragment.viewModel.selfProfile!!.languages.map { lang ->
            lang.name
        }
        GeneralInfoFragment.showPicker(
            generalInfoFragment,
            "Mother Tongue",
            R.drawable.blob_mothertongue,
            items,
            LanguageSelectedCallback(generalInfoFragment)
        )
    }
}
