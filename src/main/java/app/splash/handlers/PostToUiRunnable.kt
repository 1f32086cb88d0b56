/*
 * Timer chain step that hands HidePopupRunnable to the UI thread; this already runs there, so it
 * executes at once.
 */
package app.splash.handlers

import com.brirafen.app.ui.splashScreen.SplashActivity

internal class PostToUiRunnable(
    private val activity: SplashActivity,
) : Runnable {
    override fun run() {
        activity.runOnUiThread(HidePopupRunnable(activity))
    }
}
