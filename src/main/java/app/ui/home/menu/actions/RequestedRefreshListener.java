/*
 * Swipe-to-refresh handler for the requests screen. It clears both pagination cursors, asks the
 * fragment to load requests again and hides the refresh spinner.
 */
package app.ui.home.menu.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RequestsBinding;
import com.brirafen.app.ui.home.menu.RequestedFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RequestedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final void onRefresh() {
        RequestedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both cursors are cleared before the load, so loadRequests runs with null cursors.
        fragment.nextCursor1 = null;
        fragment.nextCursor2 = null;
        fragment.loadRequests();
        RequestsBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The spinner is turned off right after loadRequests returns. The binding must still
        // exist, or checkNotNull throws.
        binding.swipeRefresh.setRefreshing(false);
    }

    public final RequestedFragment fragment;

    public RequestedRefreshListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }
}
