/*
 * Holds the views of an invites screen, under a ConstraintLayout root: a header title, a
 * RecyclerView inside a NestedScrollView, and a SwipeRefreshLayout. Instances come only from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class InvitesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView headerTitle;
    public final RecyclerView invitesRv;
    /**
     * The RecyclerView and the NestedScrollView are separate fields, so scrolling can be driven
     * through either one.
     */
    public final NestedScrollView nestedScroll;
    public final SwipeRefreshLayout swipeRefresh;

    public InvitesBinding(ConstraintLayout rootView, ConstraintLayout header, TextView headerTitle,
            RecyclerView invitesRv, NestedScrollView nestedScroll, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.invitesRv = invitesRv;
        this.nestedScroll = nestedScroll;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Narrows getRoot to ConstraintLayout, so callers can use it without a cast.
     */
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
