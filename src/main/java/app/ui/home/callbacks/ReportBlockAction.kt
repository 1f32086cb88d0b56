/*
 * Sends a report-and-block request for the profile's ref. It observes the result on the view
 * lifecycle and passes each emission to the profile response handler.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.ViewProfileFragment

class ReportBlockAction(private val fragment: ViewProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.repository.reportBlockProfile(hashMapOf("ref" to fragment.profile.general_information.ref)).asLiveData().observe(
            fragment.viewLifecycleOwner,
            ProfileObserver(ViewProfileResponseHandler2(fragment))
        )
    }
}
