/*
 * Forwards each multi-select change, with its dialog title and name-to-selected pairs, to
 * PreferencesFragment.updatePreferenceSelection together with the fragment.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

internal class PreferenceSelectedAction(private val fragment: PreferencesFragment) :
    (String, List<Pair<String, Boolean>>) -> Unit {
    override fun invoke(title: String, items: List<Pair<String, Boolean>>) {
        PreferencesFragment.updatePreferenceSelection(fragment, title, items)
    }
}
