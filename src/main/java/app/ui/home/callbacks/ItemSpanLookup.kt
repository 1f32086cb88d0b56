package app.ui.home.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// View type 1 takes a single span, every other type fills the row of two
class ItemSpanLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
  /**
   * adapter!! throws if this runs before the RecyclerView has an adapter.
   */
  override fun getSpanSize(position: Int): Int {
    return when (recyclerView.adapter!!.getItemViewType(position)) {
      1 -> 1
      else -> 2
    }
  }
}
