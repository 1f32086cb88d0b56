/*
 * Sends the pass request through the discover repository and observes its flow as LiveData on the
 * view lifecycle with PassAndNextObserver.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData

class PassAndNextCoroutine(
    private val fragment: DiscoverFragment,
    private val params: HashMap<String, String>
) {

    fun run() {
        val model = fragment.discoverViewModel
        val liveData = model.repository.passProfile(params).asLiveData()
        liveData.observe(
            fragment.viewLifecycleOwner,
            PassAndNextObserver(fragment)::invoke
        )
    }
}
