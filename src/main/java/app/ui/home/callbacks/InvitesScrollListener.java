/*
 * Reacts to scrolling on the invites screen in two ways. It shows the header title once the scroll
 * passes a threshold, and it requests the next page of invites when the end of the list is
 * reached. A page request turns the repository's flow into LiveData and observes it twice: once to
 * hand responses to the fragment, and once to clear the loading flag.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.model.ApiResponse;
import com.brirafen.app.data.response.home.InvitesResponse;
import com.brirafen.app.viewmodels.InvitesViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.ui.binding.InvitesBinding;

import java.util.HashMap;

public final class InvitesScrollListener implements View.OnScrollChangeListener {
    public final int scrollThreshold;
    public final InvitesFragment fragment;
    /**
     * Set while a page request is in flight, so repeated scroll events at the end start only one
     * request. The flag belongs to this listener instance.
     */
    private boolean pageLoading;

    public InvitesScrollListener(int scrollThreshold, InvitesFragment invitesFragment) {
        this.scrollThreshold = scrollThreshold;
        this.fragment = invitesFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int threshold = this.scrollThreshold;
        InvitesFragment invitesFragment = this.fragment;
        InvitesBinding binding;
        // With a threshold of 200, scrollY 250 shows the title and scrollY 200 hides it.
        if (scrollY > threshold) {
            binding = invitesFragment.binding;
            binding.headerTitle.setVisibility(View.VISIBLE);
        } else {
            binding = invitesFragment.binding;
            binding.headerTitle.setVisibility(View.INVISIBLE);
        }
        // For example, a bottom of 800 with scrollY 1200 gives 2000, which loads only if the list
        // height is exactly 2000; a height of 1999 does not.
        int scrolledBottom = view.getBottom() + scrollY;
        binding = invitesFragment.binding;
        // Reached the end of the list: load the next page if there is one.
        if (scrolledBottom == binding.invitesRv.getHeight()) {
            InvitesResponse invitesResponse = invitesFragment.getHomeViewModel().getInvitesResponse();
            if (invitesResponse != null) {
                String nextCursor = invitesResponse.getNextCursor();
                // A null cursor means no further page is known, so nothing is requested.
                if (nextCursor != null && !pageLoading) {
                    pageLoading = true;
                    HashMap params = MapsKt.hashMapOf(new Pair<>("nextCursor", nextCursor));
                    InvitesViewModel invitesViewModel = invitesFragment.getInvitesViewModel();
                    LiveData liveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(invitesViewModel.repository.getLikesList(params));
                    LifecycleOwner viewLifecycleOwner = invitesFragment.getViewLifecycleOwner();
                    InvitesResponseHandler invitesResponseHandler = new InvitesResponseHandler(invitesFragment);
                    liveData.observe(viewLifecycleOwner, new ProfileFunctionObserver(invitesResponseHandler));
                    liveData.observe(viewLifecycleOwner, value -> {
                        // Loading emissions keep the flag set; the first success or error value
                        // frees it for the next page.
                        if (!(value instanceof ApiResponse.Loading)) pageLoading = false;
                    });
                }
            }
        }
    }
}
