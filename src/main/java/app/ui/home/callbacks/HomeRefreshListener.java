/*
 * Swipe-to-refresh handler for an invites list. It takes the home view model's invites callback
 * and calls onCancelled on it when one exists. In every case it then stops the refresh spinner.
 */
package app.ui.home.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.InvitesBinding;

import com.brirafen.app.viewmodels.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvitesFragment invitesFragment;

    public HomeRefreshListener(InvitesFragment invitesFragment) {
        this.invitesFragment = invitesFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        InvitesFragment invitesFragment = this.invitesFragment;
        Intrinsics.checkNotNullParameter(invitesFragment, "this$0");
        HomeViewModel.ResultCallback invitesLoader = invitesFragment.getHomeViewModel().getInvitesCallback();
        // While the invites callback is still null, no reload happens and the spinner is still cleared.
        if (invitesLoader != null) {
            invitesLoader.onCancelled();
        }
        InvitesBinding invitesBinding = invitesFragment.binding;
        // Throws if the invites binding is null when the refresh fires.
        Intrinsics.checkNotNull(invitesBinding);
        // The spinner is cleared at once after onCancelled returns, since nothing here waits for a
        // later result.
        invitesBinding.swipeRefresh.setRefreshing(false);
    }
}
