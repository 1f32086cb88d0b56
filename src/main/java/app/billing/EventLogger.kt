/*
 * Sends named analytics events to both Firebase Analytics and the Facebook app events logger.
 * Events can carry the user's ref id, age, faith and gender, which are read lazily from DataStore
 * on an IO coroutine and cached in public fields. The Facebook logger is created at construction,
 * and Firebase is created and given its user id on first use. dataStore must be assigned before
 * logEvent runs. The advertising id lookup is cached separately and does not affect events.
 */
package app.billing

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.brirafen.app.data.dataStore.DataStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.neetho.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class EventLogger(val context: Context) {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var facebookLogger: com.facebook.appevents.AppEventsLogger? =
        com.facebook.appevents.AppEventsLogger.newLogger(context, context.getString(R.string.facebook_app_id))
    private var advertisementId: String? = null
    var screenCallback: ((name: String) -> Unit)? = null

    fun getAdvertisementId(): String? {
        // Only a successful lookup is cached. After a failure the field stays null, so the next
        // call tries again.
        if (advertisementId != null) return advertisementId
        // Looked up once and cached; blocks the calling thread
        return runBlocking {
            try {
                advertisementId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                advertisementId
            } catch (e: Exception) {
                // The failure is logged and null is returned.
                Log.e("error", e.toString())
                null
            }
        }
    }

    /**
     * If this is read before it is assigned, the launched coroutine throws instead of logging.
     */
    lateinit var dataStore: DataStore

    /**
     * "" and -1 mean "not loaded yet". A stored value equal to one of them is re-read from
     * DataStore on every event.
     */
    var refId: String = ""
    var age: Int = -1
    var faith: String = ""
    var gender: String = ""

    fun logEvent(eventName: String, logToFacebook: Boolean) {
        // Each call launches a new fire-and-forget coroutine on IO, so the caller never waits and
        // several events can run at once.
        val scope = CoroutineScope(IO)
        scope.launch {
            if (refId == "") refId = dataStore.getValue(DataStore.REF_ID, "")
            if (age == -1) age = dataStore.getValue(DataStore.OWN_AGE, -1)
            if (faith == "") faith = dataStore.getValue(DataStore.OWN_FAITH, "")
            if (gender == "") gender = dataStore.getValue(DataStore.OWN_GENDER, "")

            val bundle = Bundle().apply {
                putString("ref", refId)
                putInt("age", age)
                putString("faith", faith)
                putString("gender", gender)
            }
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                // The user id is set only once, with whatever refId held at that moment, even if
                // that is still "".
                firebaseAnalytics!!.setUserId(refId)
            }
            // Only when logToFacebook is true do the profile values go to both services. Otherwise
            // both receive just the event name.
            if (logToFacebook) {
                firebaseAnalytics!!.logEvent(eventName, bundle)
                facebookLogger!!.logEvent(eventName, bundle)
            } else {
                firebaseAnalytics!!.logEvent(eventName, null)
                facebookLogger!!.logEvent(eventName)
            }
        }
    }
}
