package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same structure as DeactivatedAccountBinding without the upgrade views. The nested
 * ActivateAccountBinding is reached through deactivatedLayout.
 */
public final class RequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ActivateAccountBinding deactivatedLayout;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requested;

  @NonNull
  public final RecyclerView requestedRv;

  @NonNull
  public final ConstraintLayout screenView;

  @NonNull
  public final LinearLayout shimmerParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * rootView, emptyMessage and screenView are all ConstraintLayout, and requested and textView are
   * both TextView, so a swapped pair compiles but binds the wrong view. nestedScroll is a separate
   * NestedScrollView next to swipeRefresh.
   */
  public RequestsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ActivateAccountBinding deactivatedLayout, @NonNull ConstraintLayout emptyMessage,
      @NonNull RelativeLayout headerLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar progressBar, @NonNull TextView requested,
      @NonNull RecyclerView requestedRv, @NonNull ConstraintLayout screenView,
      @NonNull LinearLayout shimmerParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deactivatedLayout = deactivatedLayout;
    this.emptyMessage = emptyMessage;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.requested = requested;
    this.requestedRv = requestedRv;
    this.screenView = screenView;
    this.shimmerParent = shimmerParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
