/*
 * Swipe-to-refresh handler for RecentPassFragment: it sets forceRefresh on the view model, reloads
 * the recent passes and clears the spinner.
 */
package app.ui.home.menu.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

import app.ui.binding.DeactivatedAccountBinding;

public final class RecentPassRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecentPassFragment fragment;

    public RecentPassRefreshListener(RecentPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Set before loadRecentPasses so that the reload sees the flag.
        fragment.getViewModel().forceRefresh = true;
        fragment.loadRecentPasses();
        DeactivatedAccountBinding binding = fragment.binding;
        // The spinner is turned off as soon as loadRecentPasses returns.
        binding.swipeRefresh.setRefreshing(false);
    }
}
