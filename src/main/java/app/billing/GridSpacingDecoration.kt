package app.billing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val headerCount: Int,
    private val spanCount: Int,
    private val edgeFirst: Boolean,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    // Edge First
    // left = spacing - column * spacing / spanCount
    // right = (column + 1) * spacing / spanCount

    // No Edge First
    // left = column * spacing / spanCount
    // right = spacing - (column + 1) * spacing / spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With headerCount >= 0, a missing result (-1) always falls into the no-spacing branch.
        val pos = parent.getChildAdapterPosition(view) - headerCount
        if (pos >= 0) {
            // spanCount must be non-zero.
            val column = pos % spanCount
            if (edgeFirst) {
                // Example with spacing 12 and spanCount 3: left/right are 12/4, 8/8 and 4/12.
                // Integer division truncates when spacing is not divisible by spanCount.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (pos < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                // With the same numbers, left/right are 0/8, 4/4 and 8/0. Bottom is never set in
                // this branch.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (pos >= spanCount) outRect.top = spacing
            }
        } else {
            // Header items and items without a position get no spacing
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }

}
