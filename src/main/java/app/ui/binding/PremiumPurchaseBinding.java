package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * perksView is a nested PerksBinding whose inner views are reached through it. divider is typed as
 * plain View.
 */
public final class PremiumPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final PerksBinding perksView;

  @NonNull
  public final TextView plusTitle;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView title;

  /**
   * Twenty-two positional arguments: five ConstraintLayouts, four LinearLayouts, five TextViews
   * and three ImageViews. A swapped same-typed pair compiles but binds the wrong view.
   * perksScrollView is a ConstraintLayout, and the scroll container is scrollView.
   */
  public PremiumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button buySubscription,
      @NonNull ImageView close, @NonNull TextView disclaimerText, @NonNull View divider,
      @NonNull ImageView giftImage, @NonNull ConstraintLayout messageLayout,
      @NonNull ImageView neethoLogo, @NonNull ConstraintLayout perksScrollView,
      @NonNull PerksBinding perksView, @NonNull LinearLayout plusLayout,
      @NonNull TextView plusTitle, @NonNull LinearLayout premiumLayout,
      @NonNull TextView premiumTitle, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectLayout,
      @NonNull TextView selectTitle, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.close = close;
    this.disclaimerText = disclaimerText;
    this.divider = divider;
    this.messageLayout = messageLayout;
    this.perksView = perksView;
    this.plusTitle = plusTitle;
    this.premiumTitle = premiumTitle;
    this.progressBar = progressBar;
    this.selectTitle = selectTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
