/*
 * Suspend callback that resets the user's preferences and follows the result on the preferences
 * screen. The repository flow is turned into LiveData and observed under the view lifecycle, so
 * updates arrive only while the view exists. Loading shows the progress bar. Errors hide it and
 * are shown only while showErrorMessages is set. Success stores the returned settings, drops the
 * cached discover response, and redraws the preference items.
 */
package app.ui.home.menu.actions

import android.view.View
import androidx.lifecycle.asLiveData
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.neetho.app.R
import kotlinx.coroutines.CoroutineScope

class ResetPreferencesCoroutine(
    val preferencesFragment: PreferencesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call adds a new observer, and the scope argument is not used. The work runs through
        // the observer, not within this suspend call.
        preferencesFragment.preferencesViewModel.repository.resetPreferences()
            .asLiveData()
            .observe(preferencesFragment.viewLifecycleOwner) { response ->
                when (response) {
                    is ApiResponse.Error -> {
                        // binding is nullable. The !! relies on LiveData delivering only while the
                        // view lifecycle owner is active.
                        preferencesFragment.binding!!.progressBar.visibility = View.GONE

                        if (preferencesFragment.showErrorMessages) {
                            // Backend errors with a non-empty message go to the layout error.
                            // Anything else gets the generic error_message popup.
                            if (response.errorResponse.is_backend_error &&
                                !response.errorResponse.message.isNullOrEmpty()
                            ) {
                                val context = preferencesFragment.requireContext()
                                val root = preferencesFragment.binding!!.root
                                AppHelpers.showRelativeLayoutError(
                                    root,
                                    "binding.root",
                                    response,
                                    context,
                                    root
                                )
                            } else {
                                showOfflinePopup(
                                    preferencesFragment.requireContext(),
                                    preferencesFragment.binding!!.root,
                                    preferencesFragment.resources.getString(R.string.error_message)
                                )
                            }
                        }
                    }
                    is ApiResponse.Loading -> {
                        preferencesFragment.binding!!.progressBar.visibility = View.VISIBLE
                    }
                    is ApiResponse.Success -> {
                        preferencesFragment.binding!!.progressBar.visibility = View.GONE

                        // The settings are stored before discoverResponse is cleared and the items
                        // are redrawn, so showPreferenceItems sees the reset values.
                        preferencesFragment.homeViewModel.setting = response.data!!
                        preferencesFragment.homeViewModel.discoverResponse = null
                        preferencesFragment.showPreferenceItems()
                    }
                }
            }
    }
}
