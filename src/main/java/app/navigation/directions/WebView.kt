/*
 * Opens the webView destination through Navigation, passing the given url as its single string
 * argument under the key url.
 */
package app.navigation.directions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.neetho.app.R

data class WebView(
    val url: String
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("url", this.url)
        return bundle
    }

    override val actionId: Int get() = R.id.webView
}
