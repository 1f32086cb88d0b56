/*
 * Sends analytics events through the FirebaseAnalytics instance fetched for the injected Context
 * and writes errors to the Android log; logSubscriptionCancellation packs its two strings into a
 * Bundle and hands it to logEvent.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Analytics events of the subscription-management screen, sent to Firebase Analytics; errors go
 * to the log.
 */
class AnalyticsLogger @Inject constructor(private val context: Context) {

    fun logEvent(eventName: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    fun logError(message: String?) {
        // A null message is logged as an empty string.
        Log.e("AnalyticsLogger", message ?: "")
    }

    fun logSubscriptionCancellation(subscriptionId: String, cancelText: String) {
        logEvent("upi_sub_cancelled", Bundle().apply {
            putString("sub_id", subscriptionId)
            putString("cancel_text", cancelText)
        })
    }
}
