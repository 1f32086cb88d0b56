/*
 * Opens the Diet options dialog listing the names of the diet entries on the user's own profile,
 * with DietSelectedAction passed as the callback.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class ShowDietOptions(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        val profile = fragment.homeViewModel.selfProfile!!
        val diet = profile.diet.map { it.name } as ArrayList<String>
        fragment.showOptionsDialog("Diet", R.drawable.blob_diet, diet, DietSelectedAction(fragment))
    }
}
