/*
 * Button action for the mandatory update dialog. It opens the store link from the app's string
 * resources in a viewing app, then finishes the splash activity so the splash flow does not
 * continue behind it.
 */
package app.splash.handlers

import android.content.Intent
import android.net.Uri

import com.brirafen.app.ui.splashScreen.SplashActivity

import app.ui.dialog.GenericBottomDialog

import com.neetho.app.R

internal class OpenPlayStoreAction(
    private val dialog: GenericBottomDialog,
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        val playStoreUrl = dialog.getString(R.string.playStore_link)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
        // Started through the dialog, so the dialog must still be attached to its activity when
        // the button is clicked.
        dialog.startActivity(intent)
        activity.finish()
    }
}
