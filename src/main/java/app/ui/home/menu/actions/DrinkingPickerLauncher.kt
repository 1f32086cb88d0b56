/*
 * Opens an option picker titled Drinking that lists the names of the profile's drinking options,
 * and hands the chosen position to DrinkingSelector.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class DrinkingPickerLauncher(private val fragment: GeneralInfoFragment) : () -> Unit {

    override fun invoke() {
        // The names are mapped in order, so picker index i matches drinkings[i]. A null
        // selfProfileAlt throws.
        val value =
            fragment.profileViewModel().selfProfileAlt!!.drinkings.map { it.name }.toList()
        val li = ArrayList<String>()
        li.addAll(value)
        GeneralInfoFragment.showOptionPicker(
            fragment,
            "Drinking",
            R.drawable.blob_drink,
            li,
            DrinkingSelector(fragment)
        )
    }
}
