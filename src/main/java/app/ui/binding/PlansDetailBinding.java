/*
 * Binds a premium subscription screen under a ConstraintLayout root. bind looks up twenty-three
 * ids in a fixed order. For three of them, layoutWeek, nonWeeklyLayout and perks_view, it hands
 * the found view to a nested binding's own bind, so this binding also carries the weekly plans,
 * non-weekly plans and perks bindings. The constructor keeps the root, buttons, texts, scroll
 * areas and the three nested bindings as fields, and leaves seven looked-up layouts reachable only
 * through getRoot.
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

import com.neetho.app.R;

public final class PlansDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final TextView disclaimerText;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding built by WeekPlanBinding.bind on the view found at layoutWeek; use its fields
   * for the weekly plan views.
   */
  @NonNull
  public final WeekPlanBinding layoutWeek;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final HorizontalScrollView nonWeeklyHorizontalScroll;

  /**
   * Nested binding built by PlansBinding2.bind on the nonWeeklyLayout view.
   */
  @NonNull
  public final PlansBinding2 nonWeeklyLayout;

  /**
   * Nested binding built by PerksBinding.bind on the perks_view view.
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
   * titleLayout have no field, so the only way back to them after construction is getRoot.
   */
  public PlansDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button buySubscription,
      @NonNull TextView disclaimerText, @NonNull View divider, @NonNull ImageView giftImage,
      @NonNull WeekPlanBinding layoutWeek, @NonNull ConstraintLayout messageLayout,
      @NonNull HorizontalScrollView nonWeeklyHorizontalScroll,
      @NonNull PlansBinding2 nonWeeklyLayout, @NonNull ConstraintLayout perksScrollView,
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
   * Returns ConstraintLayout instead of View, a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of fragment_premium_subscription by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static PlansDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. An exception thrown by a nested bind leaves the labeled
    // block by propagation, not by break, so it surfaces with the nested binding's own message.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; with gift_image and title both
      // absent, the message names gift_image.
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buy_subscription;
      Button buySubscription = rootView.findViewById(id);
      if (buySubscription == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View, so no ClassCastException is possible for divider.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      // Found as a plain View, because the nested binding receives it next rather than this class
      // using it directly.
      View layoutWeek = rootView.findViewById(id);
      if (layoutWeek == null) {
        break missingId;
      }
      // This runs mid-sequence, so anything this call throws stops binding before message_layout
      // and the later ids are looked up.
      WeekPlanBinding binding_layoutWeek = WeekPlanBinding.bind(layoutWeek);

      id = R.id.message_layout;
      ConstraintLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nonWeeklyHorizontalScroll;
      HorizontalScrollView nonWeeklyHorizontalScroll = rootView.findViewById(id);
      if (nonWeeklyHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.nonWeeklyLayout;
      View nonWeeklyLayout = rootView.findViewById(id);
      if (nonWeeklyLayout == null) {
        break missingId;
      }
      // Same pattern for the non-weekly plans; this nested binding is created before the perks ids
      // are checked.
      PlansBinding2 binding_nonWeeklyLayout = PlansBinding2.bind(nonWeeklyLayout);

      id = R.id.perks_scroll_view;
      ConstraintLayout perksScrollView = rootView.findViewById(id);
      if (perksScrollView == null) {
        break missingId;
      }

      id = R.id.perks_view;
      View perksView = rootView.findViewById(id);
      if (perksView == null) {
        break missingId;
      }
      // PerksBinding.bind receives the perks_view view. The outer perks_scroll_view must also
      // exist, though no field exposes it.
      PerksBinding binding_perksView = PerksBinding.bind(perksView);

      id = R.id.plans_details_layout;
      LinearLayout plansDetailsLayout = rootView.findViewById(id);
      if (plansDetailsLayout == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      LinearLayout plusLayout = rootView.findViewById(id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.plus_title;
      TextView plusTitle = rootView.findViewById(id);
      if (plusTitle == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      LinearLayout premiumLayout = rootView.findViewById(id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premium_title;
      TextView premiumTitle = rootView.findViewById(id);
      if (premiumTitle == null) {
        break missingId;
      }

      // progress_bar is an id also used by the home and signup layouts; findViewById searches only
      // under rootView, so the match comes from this screen's tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // scrollView is camel case here, unlike the scroll_view used by the signup form; the two are
      // distinct ids.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.weeklyHorizontalScroll;
      HorizontalScrollView weeklyHorizontalScroll = rootView.findViewById(id);
      if (weeklyHorizontalScroll == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; by that point the three
      // nested bindings have already been built.
      return new PlansDetailBinding((ConstraintLayout) rootView, buttonLayout, buySubscription,
          disclaimerText, divider, giftImage, binding_layoutWeek, messageLayout,
          nonWeeklyHorizontalScroll, binding_nonWeeklyLayout, perksScrollView, binding_perksView,
          plansDetailsLayout, plusLayout, plusTitle, premiumLayout, premiumTitle, progressBar,
          scrollView, selectLayout, selectTitle, title, titleLayout, weeklyHorizontalScroll);
    }
    // Reached only through a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
