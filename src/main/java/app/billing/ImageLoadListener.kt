/*
 * A Glide listener for one photo slot that updates the holder's controls when its image finishes
 * loading. On success it hides the spinner and shows the remove button if prompts are hidden,
 * otherwise the replace button. On failure it hides the spinner and calls the adapter's
 * errorImages.
 */
package app.billing

import android.graphics.drawable.Drawable
import android.view.View

class ImageLoadListener(val adapter: ImageAdapter, val holder: ImageAdapter.ImageViewHolder) :
    com.bumptech.glide.request.RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (adapter.promptsHidden) {
            holder.binding.removeimageBtn.visibility = View.VISIBLE
        } else {
            holder.binding.replaceimageBtn.visibility = View.VISIBLE
        }
        holder.binding.progressBar.visibility = View.GONE
        // Returning false lets Glide go on and place the drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        exception: com.bumptech.glide.load.engine.GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        adapter.errorImages()
        // Returning false keeps Glide's default failure handling for the target.
        return false
    }
}
