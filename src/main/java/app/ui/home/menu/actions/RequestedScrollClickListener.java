/*
 * Tap handler that smoothly scrolls the requests screen's nested scroll view back to position (0,
 * 0).
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.ui.binding.RequestsBinding;
import com.brirafen.app.ui.home.menu.RequestedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedScrollClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RequestedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RequestsBinding requestsBinding = fragment.binding;
        // The binding must be non-null, meaning the fragment's view must still exist; otherwise
        // checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(requestsBinding);
        requestsBinding.nestedScroll.smoothScrollTo(0, 0);
    }


    public final RequestedFragment fragment;

    public RequestedScrollClickListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }
}
