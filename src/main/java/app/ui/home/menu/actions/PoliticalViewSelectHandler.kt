/*
 * Applies the political view picked by index from the editable copy's list. It stores the view in
 * the profile's general_information, writes its name into field row 17 and redraws the list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class PoliticalViewSelectHandler(private val fragment: GeneralInfoFragment) : Function1<Int, Unit> {

    override operator fun invoke(index: Int) {
        val singlePoliticalView = fragment.viewModel.selfProfileAlt!!.political_view[index]
        fragment.selfProfile.user.general_information.political_view = singlePoliticalView
        fragment.fieldList[17].value = singlePoliticalView.name
        fragment.aboutRvAdapter.notifyDataSetChanged()
    }
}
