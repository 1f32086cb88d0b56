/*
 * Shows the view model's income names in the fragment's selection dialog and applies the picked
 * income to the profile and to field 3.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

internal class IncomeListAction(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        GeneralInfoFragment.showSelectionDialog(
            fragment,
            "Income",
            R.drawable.blob_income,
            fragment.viewModel.selfProfile!!.incomes.map { it.name }) { index ->
            val income = fragment.viewModel.selfProfile!!.incomes[index]
            // When old_work_v1 is null nothing is stored, yet field 3 and the list still change.
            fragment.profileData.user.old_work_v1?.income = income
            fragment.fieldList[3].value = income.name
            fragment.aboutRvAdapter.notifyDataSetChanged()
        }
    }
}
