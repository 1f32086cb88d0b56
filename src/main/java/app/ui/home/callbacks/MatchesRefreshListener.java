/*
 * Handles pull-to-refresh on the matches list. It cancels the view model's current matches result
 * callback, if one is set, and then stops the refresh spinner straight away rather than waiting
 * for new data.
 */
package app.ui.home.callbacks;

import app.ui.home.MatchesFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.MatchesBinding;
import com.brirafen.app.viewmodels.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MatchesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MatchesFragment matches;
    @Override
    public final void onRefresh() {

        MatchesFragment matchesFragment = matches;
        Intrinsics.checkNotNullParameter(matchesFragment, "this$0");
        HomeViewModel.ResultCallback resultCallback = matchesFragment.getHomeViewModel().getMatchesCallback();
        if (resultCallback != null) {
            resultCallback.onCancelled();
        }
        MatchesBinding matchesBinding = matchesFragment.getBinding();
        // checkNotNull throws if the fragment has no binding at this point, so this must run while
        // the view exists.
        Intrinsics.checkNotNull(matchesBinding);
        matchesBinding.swipeRefresh.setRefreshing(false);

    }

    public MatchesRefreshListener(MatchesFragment matches) {this.matches = matches;}
}
