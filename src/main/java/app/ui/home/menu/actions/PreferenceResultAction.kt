/*
 * Implements the multi-select result callback by passing the dialog title and its name and
 * selection pairs to PreferencesFragment.updatePreferenceSelection for this fragment.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

internal class PreferenceResultAction(
    private val fragment: PreferencesFragment
) : (String, List<Pair<String, Boolean>>) -> Unit {
    override fun invoke(title: String, items: List<Pair<String, Boolean>>) {
        PreferencesFragment.updatePreferenceSelection(fragment, title, items)
    }
}
