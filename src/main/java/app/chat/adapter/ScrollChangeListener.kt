/*
 * Forwards scroll changes of a linked row to its MessageAdapter. It passes the row's horizontal
 * scroll offset and its last fully visible item position.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollChangeListener(
    private val holder: MessageAdapter.LinkedListHolder,
    private val originalAdapter: MessageAdapter
) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val offset = holder.u.recyclerView.computeHorizontalScrollOffset()
        val layoutManager = holder.u.recyclerView.layoutManager as LinearLayoutManager
        // This is -1 (RecyclerView.NO_POSITION) when no item is fully visible, and that value is
        // passed on unchanged.
        val visibleRowPos = layoutManager.findLastCompletelyVisibleItemPosition()
        originalAdapter.linkedRvScrolled(offset, visibleRowPos)
    }
}
