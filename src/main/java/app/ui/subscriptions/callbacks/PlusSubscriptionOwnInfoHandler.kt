/*
 * Chains two requests for the plus-subscription screen. The first handles the own-info response,
 * and on its success a subscription-and-notes load is started and observed from inside it. Every
 * branch toggles the progress bar through the nullable binding. Error popups appear only while the
 * fragment's initialized flag is true.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles own-info responses in [PlusSubscriptionFragment].
 *
 * On [ApiResponse.Success] the handler stores the own info, clears cached
 * home data, loads subscription and notes, refreshes the plan UI and
 * notifies the payment helper.
 */
internal class PlusSubscriptionOwnInfoHandler(
    private val fragment: PlusSubscriptionFragment
) : (ApiResponse<OwnInfo>) -> Unit {

    override fun invoke(state: ApiResponse<OwnInfo>) {
        when (state) {
            is ApiResponse.Error -> {
                // With initialized false, no message appears. A backend error without a message
                // also shows nothing here, while the nested handler falls back to the offline
                // popup.
                if (fragment.initialized) {
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding!!.root, "binding.root", state, fragment.requireContext(), fragment.binding!!.root
                        )
                    }
                }
                // The bar is hidden outside the initialized check, so the spinner clears even when
                // popups are suppressed.
                fragment.binding!!.progressBar.visibility = View.GONE
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Null data throws NullPointerException here, before any cached home state is
                // reset.
                fragment.homeViewModel.updateOwnInfo(state.data!!)
                // These three resets happen before the nested load starts, so they stay in effect
                // even if that load fails.
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true
                // The nested observer is bound to viewLifecycleOwner, so LiveData stops delivering
                // to it once the fragment's view is destroyed. A further observer is registered on
                // every own-info success.
                fragment.homeFragmentViewModel.loadSubscriptionAndNotes().observe(fragment.viewLifecycleOwner, Observer { subResponse ->
                    when (subResponse) {
                        is ApiResponse.Error -> {
                            fragment.binding!!.progressBar.visibility = View.GONE
                            if (fragment.initialized) {
                                if (subResponse.errorResponse.is_backend_error && !subResponse.errorResponse.message.isNullOrEmpty()) {
                                    AppHelpers.showConstraintLayoutError(
                                        fragment.binding!!.root, "binding.root", subResponse, fragment.requireContext(), fragment.binding!!.root
                                    )
                                } else {
                                    showOfflinePopup(
                                        fragment.requireContext(), fragment.binding!!.root,
                                        fragment.resources.getString(R.string.error_message)
                                    )
                                }
                            }
                        }
                        is ApiResponse.Loading -> {
                            fragment.binding!!.progressBar.visibility = View.VISIBLE
                        }
                        is ApiResponse.Success -> {
                            fragment.binding!!.progressBar.visibility = View.GONE
                            // The cast lets null through but throws ClassCastException for
                            // non-null data of another type.
                            fragment.homeViewModel.subscriptionAndNotes = subResponse.data as SubscriptionAndNotesResponse?
                            fragment.setupPlanUi()
                            // Runs only after setupPlanUi, and is skipped when paymentHelper is
                            // null.
                            fragment.homeViewModel.paymentHelper?.onSeek(2)
                        }
                    }
                })
            }
        }
    }
}
