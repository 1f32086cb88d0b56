/*
 * Starts account activation through the requested fragment's repository and passes each emitted
 * result to an observer bound to the fragment's view lifecycle.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.menu.RequestedFragment

class ActivateAccountAction(private val fragment: RequestedFragment) : () -> Unit {

    override fun invoke() {

        fragment.requestedViewModel.repository.activateAccount().asLiveData()
            .observe(fragment.viewLifecycleOwner, RequestedObserver(RequestedErrorHandler(fragment)))
    }


}
