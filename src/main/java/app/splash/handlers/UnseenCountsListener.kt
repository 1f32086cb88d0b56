/*
 * Socket listener for unseen counts. It reads two integer counts from the first event argument and
 * runs a view model runnable on the UI thread for each count above zero.
 */
package app.splash.handlers

import com.brirafen.app.data.response.home.FirebaseTriggerEvents
import com.brirafen.app.ui.splashScreen.SplashActivity

import io.socket.emitter.Emitter.Listener

import org.json.JSONObject

internal class UnseenCountsListener(
    private val activity: SplashActivity,
) : Listener {
    override fun call(vararg os: Any?) {
        try {
            val events = FirebaseTriggerEvents()
            // An empty argument list, a non-JSONObject argument or a missing key throws and is
            // caught below, so nothing is dispatched.
            val o = os[0]
            val `object` = o as JSONObject
            events.unseen_connected_users = `object`.getInt("unseen_connected_users")
            events.unseen_request_and_likes = `object`.getInt("unseen_request_and_likes")
            // Zero or negative counts dispatch nothing, and both runnables may be posted for one
            // event.
            if (events.unseen_request_and_likes > 0) {
                activity.runOnUiThread(PendingViewModelRunnable(activity))
            }
            if (events.unseen_connected_users > 0) {
                activity.runOnUiThread(ViewModelCallbackRunnable(activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
