package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references into the matches screen; every field is final and assigned only by the
 * constructor.
 */
public final class MatchesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView matchesList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter and field names differ: matchesRv fills matchesList and shimmerParent fills
   * shimmerLayout.
   */
  public MatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyMessage, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitle, @NonNull RecyclerView matchesRv,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout shimmerParent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.headerTitle = headerTitle;
    this.matchesList = matchesRv;
    this.nestedScroll = nestedScroll;
    this.shimmerLayout = shimmerParent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the ConstraintLayout passed first, not emptyMessage.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
