/*
 * Holds a subscription plans screen under a ConstraintLayout root. It has buy and okay buttons, a
 * disclaimer, title texts for several plan tiers, a progress bar, a nested scroll view, two
 * horizontal scroll areas, and three nested bindings for the weekly plans, the non-weekly plan
 * selector and the perks view. There is no bind method here, so callers must already hold every
 * view and nested binding when they call the constructor.
 */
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

public final class OkayPlansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final View divider;

  /**
   * Nested binding for an included layout. Its own getRoot gives the included view, and its four
   * plan summaries sit inside it.
   */
  @NonNull
  public final WeekPlansBinding layoutWeek;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final HorizontalScrollView nonWeeklyHorizontalScroll;

  @NonNull
  public final PlanSelectorBinding nonWeeklyLayout;

  @NonNull
  public final Button okayButton;

  /**
   * PerksBinding is shared with the other plan screen bindings, which also keep a perks view of
   * this type.
   */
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
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final HorizontalScrollView weeklyHorizontalScroll;

  /**
   * buttonLayout, giftImage, perksScrollView, plusLayout, premiumLayout, selectLayout and
   * titleLayout are accepted with no field, so after construction they are reachable only through
   * getRoot.
   */
  public OkayPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button buySubscription,
      @NonNull TextView disclaimerText, @NonNull View divider, @NonNull ImageView giftImage,
      @NonNull WeekPlansBinding layoutWeek, @NonNull ConstraintLayout messageLayout,
      @NonNull HorizontalScrollView nonWeeklyHorizontalScroll,
      @NonNull PlanSelectorBinding nonWeeklyLayout,
      @NonNull Button okayButton, @NonNull ConstraintLayout perksScrollView,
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
    this.okayButton = okayButton;
    this.perksView = perksView;
    this.plansDetailsLayout = plansDetailsLayout;
    this.plusTitle = plusTitle;
    this.premiumTitle = premiumTitle;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.selectTitle = selectTitle;
    this.title = title;
    this.weeklyHorizontalScroll = weeklyHorizontalScroll;
  }

  /**
   * Returns the ConstraintLayout type itself, a covariant override of ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
