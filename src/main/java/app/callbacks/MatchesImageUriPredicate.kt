/*
 * Predicate that matches an Image whose photo string equals the given uri's string form.
 */
package app.callbacks

import android.net.Uri
import com.brirafen.app.data.model.Image

class MatchesImageUriPredicate(private val uri: Uri) : Function1<Image, Boolean> {
    override fun invoke(img: Image): Boolean {
        return img.photo == uri.toString()
    }
}
