/*
 * Shows the view model's sun sign names in the fragment's selection dialog and hands the chosen
 * index to a SunSignSelectListener bound to the same fragment.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class SunSignListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        GeneralInfoFragment.showSelectionDialog(
            fragment,
            "Sun Sign",
            R.drawable.blob_sun_sign,
            fragment.viewModel.selfProfile!!.sun_signs.map { it.name },
            SunSignSelectListener(fragment)
        )
    }
}
