package app.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Lets items be dragged in all four directions to reorder imagesFragment.images.
 */
class ReplyReorderCallback(private val imagesFragment: ImagesFragment) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.START or ItemTouchHelper.END,
        0  // no swipe direction flags
    ) {

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Moves are refused while loading so the list is not reordered mid-update.
        if (imagesFragment.isLoading) return false

        // Rows past the end of images have no backing entry, so they can neither move nor be a
        // drop target.
        if (source.bindingAdapterPosition >= imagesFragment.images.size) {
            return false
        }
        if (target.bindingAdapterPosition >= imagesFragment.images.size) {
            return false
        }
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Reorder list data
        Collections.swap(imagesFragment.images, from, to)
        // The owner gets the same list instance after the swap.
        imagesFragment.onImagesChanged(imagesFragment.images)
        // Show the swap as moves so the drag goes on; a swap across a grid row also moves the
        // target row back to where the dragged one was.
        recyclerView.adapter!!.notifyItemMoved(from, to)
        if (from < to - 1) recyclerView.adapter!!.notifyItemMoved(to - 1, from)
        if (from > to + 1) recyclerView.adapter!!.notifyItemMoved(to + 1, from)
        return true
    }

    // Rows keep the position they were bound with, so they are bound again once the drag ends.
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        recyclerView.post { recyclerView.adapter?.notifyDataSetChanged() }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe handling
    }
}
