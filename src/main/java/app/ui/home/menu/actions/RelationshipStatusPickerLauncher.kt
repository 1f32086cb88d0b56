/*
 * Builds the status picker from the self profile's status names, in list order. It passes
 * RelationshipStatusSelectedCallback, which reads the same statuses list by the received index.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class RelationshipStatusPickerLauncher(
    private val generalInfoFragment: GeneralInfoFragment,
) : () -> Unit {

    override fun invoke() {
        val items = generalInfoFragment.viewModel.selfProfile!!.statuses.map { stat ->
            stat.name
        }
        GeneralInfoFragment.showPicker(
            generalInfoFragment,
            "Status",
            R.drawable.blob_status,
            items,
            RelationshipStatusSelectedCallback(generalInfoFragment)
        )
    }
}
