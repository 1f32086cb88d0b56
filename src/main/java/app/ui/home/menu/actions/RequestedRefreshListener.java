package app.ui.home.menu.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RequestsBinding;
import com.brirafen.app.ui.home.menu.RequestedFragment;
import i.u.c.k_2;

public final class RequestedRefreshListener implements SwipeRefreshLayout.h_2 {

    @Override
    public final void a() {
        RequestedFragment fragment = this.fragment;
        int i = RequestedFragment.classInit;
        k_2.f(fragment, "this$0");
        fragment.nextPageKey = null;
        fragment.lastPageKey = null;
        fragment.loadRequests();
        RequestsBinding binding = fragment.binding;
        k_2.c(binding);
        binding.swipeRefresh.setRefreshing(false);
    }

    public final RequestedFragment fragment;

    public RequestedRefreshListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }
}
