/*
 * Gives typed access to the matches_fragment views: the list, its scroll and swipe-refresh
 * containers, a shimmer placeholder and an empty message. bind looks up every id under the root in
 * alphabetical order, throws on the first missing one, and otherwise passes the views to the
 * constructor, which stores them under partly different names. getRoot returns a ConstraintLayout.
 */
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

import com.neetho.app.R;

public final class MatchesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final TextView headerTitle;

  /**
   * Filled from the constructor parameter matchesRv, which bind finds under matches_rv.
   */
  @NonNull
  public final RecyclerView matchesList;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Filled from shimmerParent, found under shimmer_parent and typed LinearLayout.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter names follow the layout ids while some fields are renamed; the argument order must
   * match bind's lookups, and the two trailing TextView parameters would compile in either order.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of matches_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so with both header and text_view missing the
      // exception names header.
      id = R.id.empty_message;
      ConstraintLayout emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // header and header_title are two ids; the first must be a ConstraintLayout, the second a
      // TextView.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.matches_rv;
      RecyclerView matchesRv = rootView.findViewById(id);
      if (matchesRv == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      LinearLayout shimmerParent = rootView.findViewById(id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // SwipeRefreshLayout and NestedScrollView are AndroidX classes; a platform ScrollView under
      // nested_scroll would throw ClassCastException at its assignment.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires a ConstraintLayout root.
      return new MatchesBinding((ConstraintLayout) rootView, emptyMessage, header, headerTitle,
          matchesRv, nestedScroll, shimmerParent, swipeRefresh, textView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
