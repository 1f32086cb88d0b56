/*
 * Drives the matches screen on scroll: it shows the header title once the scroll passes a
 * threshold and loads the next page of matches when the list's end is reached. A page load
 * advances the fragment's currentPage, sets the adapter's progress row and fetches the page from
 * the repository as LiveData. It then observes that LiveData twice, once to hand results to
 * MatchesResponseHandler2 and once to clear the pageLoading guard.
 */
package app.ui.home.callbacks;

import app.ui.home.MatchesFragment;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.MatchesBinding;
import app.chat.adapter.MessageAdapter;
import com.brirafen.app.data.model.ApiResponse;
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse;
import com.brirafen.app.data.response.home.chat.Conversations;
import com.brirafen.app.viewmodels.MatchesViewModel;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MatchesScrollListener implements View.OnScrollChangeListener {
    /**
     * Scroll offset in pixels past which the header title is shown; with 200, a scrollY of 201
     * shows it and a scrollY of 200 hides it.
     */
    public final int scrollThreshold;
    public final MatchesFragment fragment;
    /**
     * True from the moment a page request starts until its LiveData emits a non-Loading value,
     * which blocks duplicate requests while the list sits at its end.
     */
    private boolean pageLoading;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        int scrollThreshold = this.scrollThreshold;
        MatchesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // INVISIBLE rather than GONE, so the hidden title keeps its space.
        if (scrollY > scrollThreshold) {
            MatchesBinding matchesBinding = fragment.getBinding();
            Intrinsics.checkNotNull(matchesBinding);
            matchesBinding.headerTitle.setVisibility(View.VISIBLE);
        } else {
            MatchesBinding matchesBinding = fragment.getBinding();
            Intrinsics.checkNotNull(matchesBinding);
            matchesBinding.headerTitle.setVisibility(View.INVISIBLE);
        }
        // End detection needs exact equality: with a bottom of 800 and a scrollY of 1200, a list
        // height of 2000 triggers a load, while 1999 or 2001 does not.
        int scrolledBottom = view.getBottom() + scrollY;
        MatchesBinding listBinding = fragment.getBinding();
        Intrinsics.checkNotNull(listBinding);
        // Reached the end of the list: either stop the progress row or load the next page
        if (scrolledBottom == listBinding.matchesList.getHeight() && !pageLoading) {
            CombinedMatchesResponse combinedMatchesResponse = fragment.getHomeViewModel().getCombinedMatches();
            Conversations conversations;
            // A missing combined response or conversations block counts as not the last page, so a
            // request is still made.
            boolean isLastPage = combinedMatchesResponse != null
                    && (conversations = combinedMatchesResponse.getConversations()) != null
                    && fragment.currentPage == conversations.getTotalPages();

            if (isLastPage) {
                MessageAdapter matchesAdapter = fragment.matchesAdapter;
                if (matchesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matchesAdapter");
                    throw null;
                }
                matchesAdapter.showProgress = false;
                matchesAdapter.notifyDataSetChanged();
            } else {
                pageLoading = true;
                // For example, currentPage 2 with 3 total pages moves to 3, and showProgress
                // becomes false because 3 equals the total; with 5 total pages it stays true.
                int nextPage = fragment.currentPage + 1;
                fragment.currentPage = nextPage;
                MessageAdapter matchesAdapter = fragment.matchesAdapter;
                if (matchesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matchesAdapter");
                    throw null;
                }
                matchesAdapter.showProgress = nextPage != fragment.getMatchesResponse().getConversations().getTotalPages();
                MatchesViewModel matchesViewModel = fragment.getMatchesViewModel();
                int currentPage = fragment.currentPage;
                Pair[] params = new Pair[1];
                String page = String.valueOf(currentPage);
                params[0] = new Pair<>("page", page);
                HashMap query = MapsKt.hashMapOf(params);
                // Each page load builds a new LiveData from the repository flow, queried with a
                // single "page" parameter passed as a string.
                LiveData matches = androidx.lifecycle.FlowLiveDataConversions.asLiveData(matchesViewModel.repository.getMatches(query));
                // Using the view lifecycle owner removes both observers when the fragment's view
                // is destroyed.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                MatchesResponseHandler2 resultHandler = new MatchesResponseHandler2(fragment);
                matches.observe(viewLifecycleOwner, new MatchesObserver(resultHandler));
                matches.observe(viewLifecycleOwner, value -> {
                    if (!(value instanceof ApiResponse.Loading)) pageLoading = false;
                });
            }
        }
    }

    public MatchesScrollListener(int scrollThreshold, MatchesFragment matchesFragment) {
        this.scrollThreshold = scrollThreshold;
        this.fragment = matchesFragment;
    }

}
