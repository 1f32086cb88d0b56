package app.ui.home.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.MatchesBinding;
import com.brirafen.app.viewmodels.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh cancels the pending home callback and stops the spinner at once instead of
 * reloading.
 */
public final class MatchesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MatchesFragment matches;
    @Override
    public final void onRefresh() {

        MatchesFragment this$0 = matches;
        int initialPosition = MatchesFragment.initialPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        HomeViewModel.ResultCallback resultCallback = this$0.getHomeViewModel().callbackD;
        // With no callback pending, nothing is cancelled.
        if (resultCallback != null) {
            resultCallback.onCancelled();
        }
        MatchesBinding matchesBinding = this$0.binding;
        // The view binding must still exist; a refresh after the view is destroyed throws.
        Intrinsics.checkNotNull(matchesBinding);
        matchesBinding.swipeRefresh.setRefreshing(false);

    }

    public MatchesRefreshListener(MatchesFragment matches) {this.matches = matches;}
}
