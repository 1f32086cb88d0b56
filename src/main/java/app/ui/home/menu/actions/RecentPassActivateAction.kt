/*
 * Calls the repository to activate the account and observes the response with
 * RecentPassResponseObserver, bound to the fragment's view lifecycle.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.menu.RecentPassFragment
import com.brirafen.app.viewmodels.RecentPassViewModel

class RecentPassActivateAction(private val fragment: RecentPassFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModelLazy.value as RecentPassViewModel
        viewModel.repository.activateAccount().asLiveData()
            .observe(fragment.viewLifecycleOwner, RecentPassResponseObserver(fragment))
    }
}
