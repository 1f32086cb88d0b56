/*
 * Binds the same views as PremiumDialogBinding2: buttons, title texts, a disclaimer, a divider, a
 * progress bar and a nested PerksBinding. It also keeps topLayout in a field. bind checks
 * twenty-two ids in the same order as that class and wraps the perks_view subtree with
 * PerksBinding.bind right after finding it. It throws a NullPointerException naming the first id
 * that is absent. Nine required views, including button_layout and scrollView, have no field in
 * this binding.
 */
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
import com.neetho.app.R;

public final class PremiumOkayBinding implements ViewBinding {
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

  /**
   * Holds the view from okay_button. PremiumPurchaseBinding does not look this id up, so a layout
   * without it fails here but passes there.
   */
  @NonNull
  public final Button okayButton;

  /**
   * A nested binding created by PerksBinding.bind from the view under perks_view, not the raw
   * view.
   */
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
   * Holds the view from top_layout. It is the only field this class has beyond those of
   * PremiumDialogBinding2.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameters follow bind's order. buttonLayout, giftImage, the logo image, perksScrollView,
   * plusLayout, premiumLayout, scrollView, selectLayout and titleLayout are accepted but not
   * stored.
   */
  public PremiumOkayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button buySubscription,
      @NonNull ImageView close, @NonNull TextView disclaimerText, @NonNull View divider,
      @NonNull ImageView giftImage, @NonNull ConstraintLayout messageLayout,
      @NonNull ImageView neethoLogo, @NonNull Button okayButton,
      @NonNull ConstraintLayout perksScrollView, @NonNull PerksBinding perksView,
      @NonNull LinearLayout plusLayout, @NonNull TextView plusTitle,
      @NonNull LinearLayout premiumLayout, @NonNull TextView premiumTitle,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout selectLayout, @NonNull TextView selectTitle, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.close = close;
    this.disclaimerText = disclaimerText;
    this.divider = divider;
    this.messageLayout = messageLayout;
    this.okayButton = okayButton;
    this.perksView = perksView;
    this.plusTitle = plusTitle;
    this.premiumTitle = premiumTitle;
    this.progressBar = progressBar;
    this.selectTitle = selectTitle;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view by the id its constructor parameter names; the first one missing is named
   * in the exception.
   */
  @NonNull
  public static PremiumOkayBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a break jumps to the throw after it, with id naming the view that
    // was not found.
    missingId: {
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

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.neetho_logo;
      ImageView neethoLogo = rootView.findViewById(id);
      if (neethoLogo == null) {
        break missingId;
      }

      id = R.id.okay_button;
      Button okayButton = rootView.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      // Typed ConstraintLayout. A different view class under perks_scroll_view makes this
      // assignment throw ClassCastException rather than break.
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
      // This runs before plus_layout is looked up, so anything it throws leaves the remaining ids
      // unchecked.
      PerksBinding binding_perksView = PerksBinding.bind(perksView);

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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the only camelCase id here; the layout must spell it scrollView.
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

      // top_layout is checked last, so its absence is reported only when all twenty-one earlier
      // ids were found.
      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PremiumOkayBinding((ConstraintLayout) rootView, buttonLayout, buySubscription,
          close, disclaimerText, divider, giftImage, messageLayout, neethoLogo, okayButton,
          perksScrollView, binding_perksView, plusLayout, plusTitle, premiumLayout, premiumTitle,
          progressBar, scrollView, selectLayout, selectTitle, title, titleLayout, topLayout);
    }
    // Example: if both divider and title are missing, lookup stops at divider, the fifth id, and
    // the message names divider alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
