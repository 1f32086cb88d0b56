package com.app.core.utils

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a chat row to the right to reply to it. The row is not removed: it springs back and the
 * listener gets its position.
 */
class SwipeToReplyCallback(
    private val context: Context,
    private val listener: SwipeActionListener
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        listener.onSwiped(position)
    }
}
