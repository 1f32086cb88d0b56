/*
 * Invoking this callable builds a one-entry "ref" payload and launches blockAndNextSuspend in the
 * fragment's lifecycle scope, held back until the lifecycle reaches at least CREATED.
 */
package app.ui.home.callbacks

import androidx.lifecycle.lifecycleScope
import com.brirafen.app.ui.home.ChatFragment

// Starts the block request for the given ref id.
internal class BlockAndNextLauncher(
    private val fragment: ChatFragment,
    private val refId: String
) : () -> Unit {
    override fun invoke() {
        val params = java.util.HashMap(mapOf<String, String>("ref" to refId))
        fragment.lifecycleScope.launchWhenCreated {
            fragment.blockAndNextSuspend(params, refId)
        }
    }
}
