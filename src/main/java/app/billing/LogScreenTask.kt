/*
 * Logs a Firebase screen_view event with the given screen name and class. It uses the
 * EventLogger's Firebase instance, creating it on the logger first if that is still null, so later
 * logger events reuse it.
 */
package app.billing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class LogScreenTask(
    private val logger: EventLogger,
    private val screenName: String,
    private val screenClass: String
) {

    fun execute() {
        if (logger.firebaseAnalytics == null)
            logger.firebaseAnalytics = FirebaseAnalytics.getInstance(logger.context)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)

        logger.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

}
