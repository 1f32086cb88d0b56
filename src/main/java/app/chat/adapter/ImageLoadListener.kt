/*
 * Watches Glide image loads without consuming either outcome.
 */
package app.chat.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its default failure handling, such as showing
        // an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still set the loaded resource on the target.
        resource as Drawable?
        return false
    }
}
