package app.billing

import android.graphics.drawable.Drawable
import android.view.View

/**
 * This handles one slot's photo load. It hides that slot's spinner whether the load succeeds or
 * fails.
 */
class ImageLoadListener(val adapter: ImageAdapter, val holder: ImageAdapter.ImageViewHolder) :
    d.c.a.q.e_2<Drawable> {

    override fun a(
        resource: Drawable?,
        model: Any?,
        target: d.c.a.q.j.h_2<Drawable>?,
        dataSource: d.c.a.m.a?,
        isFirstResource: Boolean
    ): Boolean {
        // Only one button is revealed: remove when prompts are hidden, replace otherwise.
        if (adapter.promptsHidden) {
            holder.binding.removeimageBtn.visibility = View.VISIBLE
        } else {
            holder.binding.replaceimageBtn.visibility = View.VISIBLE
        }
        holder.binding.progressBar.visibility = View.GONE
        return false
    }

    override fun b(
        exception: d.c.a.m.t.r?,
        model: Any?,
        target: d.c.a.q.j.h_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        // A failure is also reported through the adapter's errorImages callback.
        adapter.errorImages()
        return false
    }
}
