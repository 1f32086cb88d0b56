/*
 * Dialog action that opens a fixed Play Store listing URL through whichever app handles
 * ACTION_VIEW for it.
 */
package app.ui.home.callbacks

import android.content.Intent
import android.net.Uri
import app.ui.dialog.GenericBottomDialog

class OpenPlayStoreAction(private val dialog: GenericBottomDialog): () -> Unit {
    override fun invoke() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.neetho.app")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        dialog.startActivity(intent)
    }

}
