/*
 * Turns a title and a list of name-and-selected pairs into a call to
 * PreferencesFragment.updatePreferenceSelection for the held fragment.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

class PreferenceListOpener(private val fragment:PreferencesFragment):(String,List<Pair<String, Boolean>>)->Unit {
      override fun invoke(title:String,items:List<Pair<String, Boolean>>) {
        PreferencesFragment.updatePreferenceSelection(fragment, title, items)
    }
}
