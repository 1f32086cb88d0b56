/*
 * Drives the general-info screen from each state of a community list request. The progress bar
 * shows while loading and is hidden on error or success. When a success carries at least one
 * community, the edit options picker opens over the community names, and the chosen entry is
 * written both to the profile and to the displayed field list. When the data is null or the list
 * is empty, the shared no-community dialog is filled in and shown instead.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.Resource
import app.billing.Status
import app.billing.showDialogSafely
import com.brirafen.app.data.response.home.CommunityListResponse
import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.neetho.app.R

class CommunityResourceObserver(
    val generalInfoFragment: GeneralInfoFragment
) : (Resource<CommunityListResponse>) -> Unit {
    override fun invoke(response: Resource<CommunityListResponse>) {
        when (response.status) {
            Status.ERROR -> {
                generalInfoFragment.binding.progressBar.visibility = View.GONE
            }
            Status.LOADING -> {
                generalInfoFragment.binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                generalInfoFragment.binding.progressBar.visibility = View.GONE
                // Null data and an empty list both take the dialog branch below, so the picker
                // never opens without options.
                if (response.data != null && response.data.communities.isNotEmpty()) {
                    generalInfoFragment.showEditOptionsPicker(
                        "Community",
                        R.drawable.blob_community,
                        response.data.communities.map { it.name }
                    ) { index ->
                        val community = response.data!!.communities[index]
                        generalInfoFragment.selfProfile.user.general_information.community = community
                        // The picker index maps straight into communities because the names were
                        // mapped in that order; field index 10 holds the community row.
                        generalInfoFragment.fieldList[10].value = community.name

                        // The whole list is refreshed, not just row 10.
                        generalInfoFragment.aboutRvAdapter.notifyDataSetChanged()
                    }
                } else {
                    // The dialog object belongs to the fragment and is reused, so its message and
                    // button text are set again before each show.
                    val noCommunityShowDialog = generalInfoFragment.noCommunityShowDialog
                    noCommunityShowDialog.message = "There are no communities for the selected faith."
                    noCommunityShowDialog.buttonText = "Okay, got it"
                    noCommunityShowDialog.showDialogSafely(
                        generalInfoFragment.childFragmentManager,
                        "No community present"
                    )
                }
            }
        }
    }
}
