/*
 * Turns the index picked in the mother tongue picker into the profile's language. It takes that
 * index from the self profile's languages, stores the language, shows its name in about row 7 and
 * redraws the list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class LanguageSelectedCallback(
    private val generalInfoFragment: GeneralInfoFragment,
) : (Int) -> Unit {
    override fun invoke(lang: Int) {
        val selected = generalInfoFragment.viewModel.selfProfile!!.languages[lang]
        generalInfoFragment.profileData.user.general_information.language = selected
        generalInfoFragment.fieldList[7].value = selected.name
        generalInfoFragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
