/*
 * Swipe-to-refresh handler for the Select fragment. When the fragment has a binding, it calls
 * refreshList(false). When it has none, it sets the view model's select-list response to null. In
 * both cases it then stops the spinner.
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SearchListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SelectFragment accountFragment;

    public ListRefreshListener(SelectFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SelectFragment accountFragment = this.accountFragment;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        if (accountFragment.binding != null) {
            accountFragment.refreshList(false);
        } else {
            accountFragment.getHomeViewModel().setSelectListResponse(null);
        }
        SearchListBinding searchListBinding = accountFragment.binding;
        Intrinsics.checkNotNull(searchListBinding);
        // The spinner is reset as soon as the branch above returns, not when any reload finishes.
        searchListBinding.swipeRefresh.setRefreshing(false);
    }
}
