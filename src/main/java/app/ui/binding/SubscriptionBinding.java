package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root ConstraintLayout plus the buy button, titles, scroll rows, progress bar and the
 * nested bindings layoutWeek, nonWeeklyLayout and perksView. Every field is final and assigned
 * exactly once in the constructor.
 */
public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final View divider;

  /**
   * layoutWeek is a nested binding rather than a view; reach its views through its own fields.
   */
  @NonNull
  public final WeekPlansBinding2 layoutWeek;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final HorizontalScrollView nonWeeklyHorizontalScroll;

  @NonNull
  public final PlansBinding3 nonWeeklyLayout;

  @NonNull
  public final ConstraintLayout perksScrollView;

  @NonNull
  public final PerksBinding perksView;

  @NonNull
  public final LinearLayout plansDetailsLayout;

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

  @NonNull
  public final HorizontalScrollView weeklyHorizontalScroll;

  /**
   * The constructor takes twenty-five positional arguments, many of the same type, so a swapped
   * pair still compiles; callers must follow this exact order.
   */
  public SubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buySubscription,
      @NonNull TextView disclaimerText, @NonNull View divider,
      @NonNull ConstraintLayout fragmentLayout, @NonNull ImageView giftImage,
      @NonNull WeekPlansBinding2 layoutWeek, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageText, @NonNull HorizontalScrollView nonWeeklyHorizontalScroll,
      @NonNull PlansBinding3 nonWeeklyLayout, @NonNull ConstraintLayout perksScrollView,
      @NonNull PerksBinding perksView, @NonNull LinearLayout plansDetailsLayout,
      @NonNull LinearLayout plusLayout, @NonNull TextView plusTitle,
      @NonNull LinearLayout premiumLayout, @NonNull TextView premiumTitle,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout selectLayout, @NonNull TextView selectTitle, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull HorizontalScrollView weeklyHorizontalScroll) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.disclaimerText = disclaimerText;
    this.divider = divider;
    this.layoutWeek = layoutWeek;
    this.messageLayout = messageLayout;
    this.nonWeeklyHorizontalScroll = nonWeeklyHorizontalScroll;
    this.nonWeeklyLayout = nonWeeklyLayout;
    this.perksScrollView = perksScrollView;
    this.perksView = perksView;
    this.plansDetailsLayout = plansDetailsLayout;
    this.plusTitle = plusTitle;
    this.premiumTitle = premiumTitle;
    this.progressBar = progressBar;
    this.selectTitle = selectTitle;
    this.title = title;
    this.weeklyHorizontalScroll = weeklyHorizontalScroll;
  }

  /**
   * Returns the rootView given to the constructor, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
