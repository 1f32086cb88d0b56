/*
 * Watches a Firebase Realtime Database value and reads it as FirebaseTriggerEvents. For each
 * positive unseen counter, it checks whether the matching cached response in the home view model
 * is stale, and if so calls that callback's onCancelled.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.response.home.FirebaseTriggerEvents
import com.brirafen.app.ui.home.HomeFragment
import java.util.Date

class FirebaseTriggerListener(private val host: HomeFragment) : com.google.firebase.database.ValueEventListener {


    override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
        val POSITION = HomeFragment.POSITION
        // A snapshot that cannot be mapped returns null, and the listener does nothing.
        val event =
            snapshot.getValue(FirebaseTriggerEvents::class.java) ?: return

        if (event.unseen_request_and_likes > 0) {
            // With no cached invites response, nothing is triggered.
            host.homeViewModel.invitesResponse?.let { exp ->
                val elapsed = Date().time - exp.refreshedTime
                // refresh_duration is scaled by 1000 to match millisecond timestamps, so it is
                // treated as seconds. Refreshed 600000 ms ago with a duration of 300 gives 600000
                // > 300000, so the data is stale.
                if (elapsed > exp.refresh_duration * 1000) {
                    host.homeViewModel.run {
                      
                        invitesCallback?.onCancelled()
                    }
                }
            }
        }

        if (event.unseen_connected_users > 0) {
            host.homeViewModel.combinedMatches?.let { exp ->
                val elapsed = Date().time - exp.refreshedTime
                if (elapsed > exp.refresh_duration * 1000) {
                    host.homeViewModel.run {
                      
                        matchesCallback?.onCancelled()
                    }
                }
            }
        }
    }

    /**
     * Database errors are ignored.
     */
    override fun onCancelled(error: com.google.firebase.database.DatabaseError) {

    }
}
