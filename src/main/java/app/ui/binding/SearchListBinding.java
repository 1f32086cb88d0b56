package app.ui.binding;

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

/**
 * Several fields are renamed from their parameters: activateAccountBtn to activateButton,
 * layoutNoData to noDataLayout, and selectRv to selectList.
 */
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

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * header is the only argument not stored. activateAccountBtn and buttonEditSearch are both
   * Button, and activateAccountView, layoutNoData and shimmerParent are all LinearLayout, so their
   * order must match the declaration.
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
  public View getRoot() {
    return rootView;
  }

}
