package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

/**
 * Passes the title and items on to updatePreferenceSelection unchanged.
 */
class PreferenceListOpener(private val fragment:PreferencesFragment):(String,List<String>)->Unit {
      override fun invoke(title:String,items:List<String>) {
        fragment.updatePreferenceSelection(title, items)
    }
}
