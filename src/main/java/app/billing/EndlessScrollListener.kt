/*
 * Starts loading the next page of the select list when the user scrolls to its end. Each scroll
 * event reads the layout manager's counts and reaches the owning fragment through this listener.
 * It returns early if a load is running, the end is not visible or no next cursor exists.
 * Otherwise it marks the fragment as loading, shows the progress row and requests the next page,
 * observed by a SelectListObserver.
 */
package app.billing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.home.SelectFragment
import app.ui.home.callbacks.SelectListObserver
import app.ui.home.callbacks.ValueForwarder4

abstract class EndlessScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Paging state lives in the fragment that owns the select list listener
        val fragment = (this as SelectFragment.SelectScrollListener).fragment
        // With 5 visible items starting at position 15, the sum is 20: with 20 items the end is
        // reached, but with 21 it returns.
        if ((fragment.isLoading || (visibleItemCount + firstVisibleItemPosition) < totalItemCount)) {
            return
        }
        if (firstVisibleItemPosition < 0) {
            return
        }
        // With no cursor there are no more pages, so a progress row still showing is removed
        // instead.
        if (fragment.homeViewModel.selectListResponse?.nextCursor == null) {
            if (fragment.selectAdapter.showProgress) {
                fragment.selectAdapter.showProgress = false
                fragment.selectAdapter.notifyDataSetChanged()
            }
            return
        }
        // This is set before the request so later scroll events return early; this listener never
        // clears it.
        fragment.isLoading = true
        fragment.selectAdapter.showProgress = true
        fragment.homeViewModel.selectListResponse?.nextCursor?.let {
            val query: HashMap<String, Any> = hashMapOf()
            query["nextCursor"] = it
            fragment.selectViewModel.fetchSelectList(query)
                .observe(fragment.viewLifecycleOwner, SelectListObserver(fragment))
        }
    }
}
