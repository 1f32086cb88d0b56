package app.ui.home.callbacks

import app.ui.home.SelectFragment

import androidx.lifecycle.asLiveData

// Request Activation Action
class SelectActivateAccountAction(
    private val fragment: SelectFragment
) : () -> Unit {
    override fun invoke() {
        // Same activation request as the discover screen. Results go to
        // DiscoverResponseObserver, scoped to the view lifecycle.
        fragment.selectViewModel.repository.activateAccount()
            .asLiveData()
            .observe(fragment.viewLifecycleOwner, DiscoverResponseObserver(fragment))
    }
}
