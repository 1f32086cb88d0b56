/*
 * Binds a ConstraintLayout root to the views beneath it by twelve ids. bind checks the ids in a
 * fixed order. At the first null lookup it breaks out of the labelled block and throws a
 * NullPointerException naming that id. When all are found, it hands them to the constructor, which
 * keeps the root and eleven views as final fields, renaming several. getRoot returns the root
 * typed as ConstraintLayout.
 */
package app.ui.binding;

import com.neetho.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final LinearLayout activateView;

  @NonNull
  public final Button editSearchButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final RelativeLayout searchParent;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final LinearLayout shimmerParent;

  /**
   * A SwipeRefreshLayout from swipe_refresh, which shows a refresh indicator when the user pulls
   * down its child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Thirteen positional parameters. activateAccountBtn, activateAccountView, buttonEditSearch,
   * layoutNoData and selectRv are stored as activateButton, activateView, editSearchButton,
   * noDataLayout and selectList, and the header ConstraintLayout is not kept.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateAccountBtn, @NonNull LinearLayout activateAccountView,
      @NonNull Button buttonEditSearch, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitle, @NonNull LinearLayout layoutNoData,
      @NonNull ImageView searchButton, @NonNull TextView searchCount,
      @NonNull RelativeLayout searchParent, @NonNull RecyclerView selectRv,
      @NonNull LinearLayout shimmerParent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.activateButton = activateAccountBtn;
    this.activateView = activateAccountView;
    this.editSearchButton = buttonEditSearch;
    this.headerTitle = headerTitle;
    this.noDataLayout = layoutNoData;
    this.searchButton = searchButton;
    this.searchCount = searchCount;
    this.searchParent = searchParent;
    this.selectList = selectRv;
    this.shimmerParent = shimmerParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of select_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so the error path after the block reports the id that failed.
    int id;
    // If several ids are absent, only the first in this order is named. A missing header, for
    // example, is reported even when swipe_refresh is also gone.
    missingId: {
      id = R.id.activate_account_btn;
      Button activateAccountBtn = rootView.findViewById(id);
      if (activateAccountBtn == null) {
        break missingId;
      }

      id = R.id.activate_account_view;
      LinearLayout activateAccountView = rootView.findViewById(id);
      if (activateAccountView == null) {
        break missingId;
      }

      id = R.id.button_edit_search;
      Button buttonEditSearch = rootView.findViewById(id);
      if (buttonEditSearch == null) {
        break missingId;
      }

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

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_count;
      TextView searchCount = rootView.findViewById(id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.search_parent;
      RelativeLayout searchParent = rootView.findViewById(id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.select_rv;
      RecyclerView selectRv = rootView.findViewById(id);
      if (selectRv == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      LinearLayout shimmerParent = rootView.findViewById(id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the root passed to bind has
      // another type.
      return new SearchListBinding((ConstraintLayout) rootView, activateAccountBtn, activateAccountView, buttonEditSearch, header, headerTitle, layoutNoData, searchButton, searchCount, searchParent, selectRv, shimmerParent, swipeRefresh);
    }
    // getResourceName gives package:type/entry, so the message names the id. It throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
