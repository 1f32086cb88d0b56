package app.ui.home.menu.actions;

import android.view.View;

import app.ui.binding.RequestsBinding;
import com.brirafen.app.ui.home.menu.RequestedFragment;

import i.u.c.k_2;

public final class RequestedScrollClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RequestedFragment fragment = this.fragment;
        int i = RequestedFragment.classInit;
        k_2.f(fragment, "this$0");
        RequestsBinding requestsBinding = fragment.binding;
        k_2.c(requestsBinding);
        requestsBinding.nestedScroll.B(0, 0);
    }


    public final RequestedFragment fragment;

    public RequestedScrollClickListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }
}
