package app.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Lets items be dragged in all four directions to reorder adapterN.images.
 */
class ReplyReorderCallback(private val adapterN: ImagesFragment) :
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
        if (adapterN.isLoading) return false

        // Rows past the end of images have no backing entry, so they can neither move nor be a
        // drop target.
        if (source.bindingAdapterPosition >= adapterN.images.size) {
            return false
        }
        if (target.bindingAdapterPosition >= adapterN.images.size) {
            return false
        }
        // Reorder list data
        Collections.swap(adapterN.images,source.bindingAdapterPosition,target.bindingAdapterPosition)
        // The owner gets the same list instance after the swap.
        adapterN.onImagesChanged(adapterN.images)
        // Redraw the whole list
        recyclerView.adapter!!.notifyDataSetChanged()
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe handling
    }
}
