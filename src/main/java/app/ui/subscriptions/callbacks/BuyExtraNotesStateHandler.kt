package app.ui.subscriptions.callbacks

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import app.util.helpers.AppHelpers

/**
 * Handles own-info responses in [BuyExtraNotesFragment]. Stores the own
 * info and pops the back stack on success; shows backend errors that carry
 * a message.
 */
internal class BuyExtraNotesStateHandler(
    private val fragment: BuyExtraNotesFragment
) : (ApiResponse<OwnInfo>) -> Unit {

    override fun invoke(state: ApiResponse<OwnInfo>) {
        when (state) {
            is ApiResponse.Error -> {
                // There is no fallback popup here. Non-backend errors or empty messages only hide
                // the progress bar.
                if (fragment.flagEnabled) {
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", state, fragment.requireContext(), fragment.binding.root
                        )
                    }
                }
                fragment.binding.progressBar.visibility = View.GONE
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Throws NullPointerException on a Success with null data, and navController.navigateUp()
                // is then never reached.
                fragment.homeViewModel.updateOwnInfo(state.data!!)
                fragment.navController.navigateUp()
            }
        }
    }
}
