/*
 * Sends the given Firebase token to the backend, wrapped in a map under device_id. Each result is
 * forwarded to the shared TokenResultCallback.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.HomeFragment

class SendTokenCoroutine(
    private val host: HomeFragment,
    private val firebaseToken: String
) {


    fun run() {
        val device_id = HashMap<String, String>()
        device_id["device_id"] = firebaseToken
        val POSITION = HomeFragment.POSITION
       // Must run while the fragment has a view, because observing ties to viewLifecycleOwner.
       // Observation ends when that view is destroyed.
       host.homeFragmentViewModel.repository.updateFirebaseToken(device_id)
            .asLiveData().observe(host.viewLifecycleOwner) { resource -> TokenResultCallback.INSTANCE.invoke(resource) }
    }
}
