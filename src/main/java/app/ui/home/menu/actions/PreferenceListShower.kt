/*
 * Two-argument callback that passes a title and a list of label/selected pairs unchanged to
 * PreferencesFragment.updatePreferenceSelection for the held fragment.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

class PreferenceListShower(private val fragment: PreferencesFragment) : Function2<String, List<Pair<String, Boolean>>, Unit> {

    override fun invoke(title: String, items: List<Pair<String, Boolean>>) {
        PreferencesFragment.updatePreferenceSelection(fragment, title, items)
    }
}
