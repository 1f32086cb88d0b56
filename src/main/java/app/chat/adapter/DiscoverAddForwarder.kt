/*
 * Passes each selected add straight to the controller's listener function.
 */
package app.chat.adapter

import com.brirafen.app.data.model.profile.DiscoverAdd

class DiscoverAddForwarder(val controller: AudioPromptController) : DiscoverAddListener {
    override fun onAddSelected(add: DiscoverAdd) {
        controller.listener.invoke(add)
    }
}
