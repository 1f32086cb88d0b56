/*
 * Scroll listener for the requested-profiles list that loads the next page when the scrolled
 * bottom lines up with the height of requestedRv. It sends the fragment's two paging cursors to
 * the view model's getRequestedUsers and hands results to RecentPassResultHandler through
 * RequestedDialogObserver. The pageLoading flag blocks new requests until a result other than
 * Loading arrives.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.RequestsBinding;
import com.brirafen.app.ui.home.menu.RequestedFragment;
import app.chat.adapter.RequestedProfilesAdapter;
import com.brirafen.app.data.model.ApiResponse;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener implements View.OnScrollChangeListener {
    public final RequestedFragment fragment;
    /**
     * True from the moment a request is sent until its LiveData emits a value that is not
     * ApiResponse.Loading.
     */
    private boolean pageLoading;

    public LoadMoreScrollListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RequestedFragment requestedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestedFragment, "this$0");
        // Example: a bottom of 1200 with scrollY 800 gives 2000, which triggers a load only if
        // requestedRv is exactly 2000 tall.
        int scrolledBottom = view.getBottom() + scrollY;
        RequestsBinding requestsBinding = requestedFragment.binding;
        Intrinsics.checkNotNull(requestsBinding);
        if (scrolledBottom == requestsBinding.requestedRv.getHeight() && !pageLoading) {
            // When both cursors are null, no request is made and the footer spinner is hidden.
            if (requestedFragment.nextCursor1 == null && requestedFragment.nextCursor2 == null) {
                RequestedProfilesAdapter requestedProfilesAdapter = requestedFragment.requestedAdapter;
                if (requestedProfilesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestedAdapter");
                    throw null;
                }
                requestedProfilesAdapter.setShowProgress(false);
                requestedProfilesAdapter.notifyDataSetChanged();
                return;
            }
            HashMap<String, String> nextCursors = new HashMap<>();
            String str = requestedFragment.nextCursor1;
            // A cursor that is empty but not null passes the early-exit check yet is left out
            // here, so two empty cursors send an empty map.
            if (!(str == null || str.length() == 0)) {
                String str2 = requestedFragment.nextCursor1;
                Intrinsics.checkNotNull(str2);
                nextCursors.put("nextCursor_1", str2);
            }
            String str3 = requestedFragment.nextCursor2;
            if (!(str3 == null || str3.length() == 0)) {
                String str4 = requestedFragment.nextCursor2;
                Intrinsics.checkNotNull(str4);
                nextCursors.put("nextCursor_2", str4);
            }
            pageLoading = true;
            LiveData data = requestedFragment.getRequestedViewModel().getRequestedUsers(nextCursors);
            LifecycleOwner viewLifecycleOwner = requestedFragment.getViewLifecycleOwner();
            data.observe(viewLifecycleOwner, new RequestedDialogObserver(new RecentPassResultHandler(requestedFragment)));
            // Each load observes a new LiveData, and this second observer clears pageLoading on
            // the first value that is not Loading, so the next scroll to the bottom can request
            // again.
            data.observe(viewLifecycleOwner, value -> {
                if (!(value instanceof ApiResponse.Loading)) pageLoading = false;
            });
        }
    }
}
