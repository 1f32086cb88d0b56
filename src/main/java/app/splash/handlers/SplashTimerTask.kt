/*
 * TimerTask that starts the splash timer chain by passing PostToUiRunnable from the timer thread
 * to the activity's UI thread.
 */
package app.splash.handlers

import com.brirafen.app.ui.splashScreen.SplashActivity

import java.util.TimerTask

internal class SplashTimerTask(
    private val activity: SplashActivity,
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(PostToUiRunnable(activity))
    }
}
