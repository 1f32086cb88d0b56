/*
 * Requests account activation through the repository and observes the resulting flow as LiveData
 * with ProfileStateObserver, scoped to the view lifecycle.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData

// Request Activation Action
class ActivateAccountAction(
    private val fragment: DiscoverFragment
) : () -> Unit {
    override fun invoke() {
        fragment.discoverViewModel.repository.activateAccount()
            .asLiveData()
            .observe(fragment.viewLifecycleOwner, ProfileStateObserver(fragment))
    }
}
