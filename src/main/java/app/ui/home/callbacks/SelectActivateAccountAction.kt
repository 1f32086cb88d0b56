package app.ui.home.callbacks

import androidx.lifecycle.asLiveData

// Request Activation Action
class SelectActivateAccountAction(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        // Same activation request as the discover screen. Results go to
        // DiscoveryResponseObserverSource, scoped to the view lifecycle.
        fragment.selectViewModel.repository.activateAccount()
            .asLiveData()
            .observe(fragment.viewLifecycleOwner, DiscoveryResponseObserverSource(fragment))
    }
}
