/*
 * Blocks the profile the Discover fragment is showing. It records a block status entry and the ref
 * in the fragment's lists, drops the first cached discover user, and starts BlockAndNextJob in the
 * fragment's lifecycle scope.
 */
package app.ui.home.callbacks

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BlockProfileAction(private val fragment: DiscoverFragment) : () -> Unit {

    override fun invoke() {
        val profile = fragment.currentProfile
        val ref = profile.general_information.ref

        // Track the blocked profile
        val statusEntry = HashMap<String, String>().apply {
            put("status", "block")
            put("ref", ref)
        }
        fragment.statusArray.add(statusEntry)
        fragment.likedRefIds.add(ref)

        val homeVm = fragment.homeViewModel
        val discoverResp = homeVm.discoverResponse
        val users = discoverResp?.users
        // This guard leaves a missing or empty user list alone, so removeAt(0) never throws.
        if (!(discoverResp == null || users == null || users.isEmpty())) {
            fragment.homeViewModel.discoverResponse?.users?.removeAt(0)
        }

        // Launch the block request
        val blockParams = hashMapOf("ref" to ref)
        val scope = fragment.lifecycleScope
        scope.launch {
            BlockAndNextJob(fragment, blockParams).invokeSuspend()
        }
    }

}
