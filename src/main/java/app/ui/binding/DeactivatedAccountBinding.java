package app.ui.binding;

import android.view.View;
import android.widget.Button;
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
 * Screen binding that nests an ActivateAccountBinding as deactivatedLayout. That included layout's
 * views are reached through it, not as direct fields here.
 */
public final class DeactivatedAccountBinding implements ViewBinding {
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
  public final TextView recentPass;

  @NonNull
  public final RecyclerView recentPassRv;

  @NonNull
  public final ConstraintLayout screenView;

  @NonNull
  public final LinearLayout shimmerParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button upgrade;

  @NonNull
  public final ConstraintLayout upgradeBox;

  /**
   * rootView, emptyMessage, screenView and upgradeBox are all ConstraintLayout, and recentPass and
   * textView are both TextView. Swapping any same-typed pair compiles but binds the wrong view, so
   * the order must follow the declaration.
   */
  public DeactivatedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ActivateAccountBinding deactivatedLayout,
      @NonNull ConstraintLayout emptyMessage, @NonNull RelativeLayout headerLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressBar,
      @NonNull TextView recentPass, @NonNull RecyclerView recentPassRv,
      @NonNull ConstraintLayout screenView, @NonNull LinearLayout shimmerParent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull Button upgrade, @NonNull ConstraintLayout upgradeBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deactivatedLayout = deactivatedLayout;
    this.emptyMessage = emptyMessage;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.recentPass = recentPass;
    this.recentPassRv = recentPassRv;
    this.screenView = screenView;
    this.shimmerParent = shimmerParent;
    this.swipeRefresh = swipeRefresh;
    this.upgrade = upgrade;
    this.upgradeBox = upgradeBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
