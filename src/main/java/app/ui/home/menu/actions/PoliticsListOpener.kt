/*
 * Shows the shared selection dialog with the political view names from the editable profile copy.
 * The chosen index goes to PoliticalViewSelectHandler, which reads the same list.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

class PoliticsListOpener(private val fragment: GeneralInfoFragment) : Function0<Unit> {

    override operator fun invoke() {
        GeneralInfoFragment.showSelectionDialog(fragment = fragment, title = "Politics", imgRes = com.neetho.app.R.drawable.blob_political, items = fragment.viewModel.selfProfileAlt!!.political_view.map { it.name }, onSelect = PoliticalViewSelectHandler(fragment))
    }
}
