/*
 * Holds typed references for a layout with a RelativeLayout root that contains seven
 * PlanItemBinding sub-bindings: plan1 to plan3 and weekplan1 to weekplan4. bind looks up
 * twenty-two ids in a fixed order and wraps each plan view with PlanItemBinding.bind as soon as it
 * is found. It throws a NullPointerException naming the first id that is absent. Three ImageView
 * fields are renamed from their ids: diamondLine, line and payViaPlayStoreImage come from
 * imageViewDiamondLine, imageViewLine and imageViewPayViaPlayStore.
 */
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
import androidx.viewbinding.ViewBinding;
import com.neetho.app.R;

public final class PlansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final ImageView close;

  /**
   * Holds the view found under imageViewDiamondLine.
   */
  @NonNull
  public final ImageView diamondLine;

  @NonNull
  public final ImageView line;

  /**
   * Holds the image found under imageViewPayViaPlayStore. It is distinct from the payViaPlayStore
   * TextView field.
   */
  @NonNull
  public final ImageView payViaPlayStoreImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutWeek;

  /**
   * Holds the TextView under the payViaPlayStore id. The similarly named image is in
   * payViaPlayStoreImage.
   */
  @NonNull
  public final TextView payViaPlayStore;

  /**
   * A nested binding for the view found under plan1. plan2 and plan3 follow the same pattern.
   */
  @NonNull
  public final PlanItemBinding plan1;

  @NonNull
  public final PlanItemBinding plan2;

  @NonNull
  public final PlanItemBinding plan3;

  @NonNull
  public final LinearLayout planDetails;

  @NonNull
  public final NestedScrollView plansLayout;

  @NonNull
  public final ImageView premiumDiamond;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * weekplan1 to weekplan4 are four more PlanItemBinding wrappers. bind builds them last, after
   * plan1 to plan3 and all the plain views.
   */
  @NonNull
  public final PlanItemBinding weekplan1;

  @NonNull
  public final PlanItemBinding weekplan2;

  @NonNull
  public final PlanItemBinding weekplan3;

  @NonNull
  public final PlanItemBinding weekplan4;

  /**
   * Parameters are in bind's lookup order. layouttwo and premiumImage are accepted but kept in no
   * field.
   */
  public PlansBinding(@NonNull RelativeLayout rootView, @NonNull Button buySubscription,
      @NonNull ImageView close, @NonNull ImageView imageViewDiamondLine,
      @NonNull ImageView imageViewLine, @NonNull ImageView imageViewPayViaPlayStore,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutPremium,
      @NonNull ConstraintLayout layoutWeek, @NonNull LinearLayout layouttwo,
      @NonNull TextView payViaPlayStore, @NonNull PlanItemBinding plan1,
      @NonNull PlanItemBinding plan2, @NonNull PlanItemBinding plan3,
      @NonNull LinearLayout planDetails, @NonNull NestedScrollView plansLayout,
      @NonNull ImageView premiumDiamond, @NonNull ImageView premiumImage,
      @NonNull ProgressBar progressBar, @NonNull PlanItemBinding weekplan1,
      @NonNull PlanItemBinding weekplan2, @NonNull PlanItemBinding weekplan3,
      @NonNull PlanItemBinding weekplan4) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.close = close;
    this.diamondLine = imageViewDiamondLine;
    this.line = imageViewLine;
    this.payViaPlayStoreImage = imageViewPayViaPlayStore;
    this.layout = layout;
    this.layoutPremium = layoutPremium;
    this.layoutWeek = layoutWeek;
    this.payViaPlayStore = payViaPlayStore;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
    this.planDetails = planDetails;
    this.plansLayout = plansLayout;
    this.premiumDiamond = premiumDiamond;
    this.progressBar = progressBar;
    this.weekplan1 = weekplan1;
    this.weekplan2 = weekplan2;
    this.weekplan3 = weekplan3;
    this.weekplan4 = weekplan4;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can use its layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view by the id its constructor parameter names; the first one missing is named
   * in the exception.
   */
  @NonNull
  public static PlansBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: every break lands on the throw after it, with id still set to the
    // failing id.
    missingId: {
      // Ids mix snake_case (buy_subscription) and camelCase (imageViewDiamondLine, layoutPremium).
      // Each one must match the layout's spelling exactly, or that lookup returns null and bind
      // throws.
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

      id = R.id.imageViewDiamondLine;
      ImageView imageViewDiamondLine = rootView.findViewById(id);
      if (imageViewDiamondLine == null) {
        break missingId;
      }

      id = R.id.imageViewLine;
      ImageView imageViewLine = rootView.findViewById(id);
      if (imageViewLine == null) {
        break missingId;
      }

      id = R.id.imageViewPayViaPlayStore;
      ImageView imageViewPayViaPlayStore = rootView.findViewById(id);
      if (imageViewPayViaPlayStore == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      LinearLayout layoutPremium = rootView.findViewById(id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      ConstraintLayout layoutWeek = rootView.findViewById(id);
      if (layoutWeek == null) {
        break missingId;
      }

      // layouttwo must exist for bind to succeed, although no field holds it. premiumImage further
      // down is handled the same way.
      id = R.id.layouttwo;
      LinearLayout layouttwo = rootView.findViewById(id);
      if (layouttwo == null) {
        break missingId;
      }

      id = R.id.payViaPlayStore;
      TextView payViaPlayStore = rootView.findViewById(id);
      if (payViaPlayStore == null) {
        break missingId;
      }

      id = R.id.plan1;
      View plan1 = rootView.findViewById(id);
      if (plan1 == null) {
        break missingId;
      }
      // The wrapper is made immediately, so if PlanItemBinding.bind throws, the ids after plan1
      // are never checked.
      PlanItemBinding binding_plan1 = PlanItemBinding.bind(plan1);

      id = R.id.plan2;
      View plan2 = rootView.findViewById(id);
      if (plan2 == null) {
        break missingId;
      }
      PlanItemBinding binding_plan2 = PlanItemBinding.bind(plan2);

      id = R.id.plan3;
      View plan3 = rootView.findViewById(id);
      if (plan3 == null) {
        break missingId;
      }
      PlanItemBinding binding_plan3 = PlanItemBinding.bind(plan3);

      id = R.id.planDetails;
      LinearLayout planDetails = rootView.findViewById(id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.plansLayout;
      NestedScrollView plansLayout = rootView.findViewById(id);
      if (plansLayout == null) {
        break missingId;
      }

      id = R.id.premiumDiamond;
      ImageView premiumDiamond = rootView.findViewById(id);
      if (premiumDiamond == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = rootView.findViewById(id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.weekplan1;
      View weekplan1 = rootView.findViewById(id);
      if (weekplan1 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan1 = PlanItemBinding.bind(weekplan1);

      id = R.id.weekplan2;
      View weekplan2 = rootView.findViewById(id);
      if (weekplan2 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan2 = PlanItemBinding.bind(weekplan2);

      id = R.id.weekplan3;
      View weekplan3 = rootView.findViewById(id);
      if (weekplan3 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan3 = PlanItemBinding.bind(weekplan3);

      id = R.id.weekplan4;
      View weekplan4 = rootView.findViewById(id);
      if (weekplan4 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan4 = PlanItemBinding.bind(weekplan4);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PlansBinding((RelativeLayout) rootView, buySubscription, close,
          imageViewDiamondLine, imageViewLine, imageViewPayViaPlayStore, layout, layoutPremium,
          layoutWeek, layouttwo, payViaPlayStore, binding_plan1, binding_plan2, binding_plan3,
          planDetails, plansLayout, premiumDiamond, premiumImage, progressBar, binding_weekplan1,
          binding_weekplan2, binding_weekplan3, binding_weekplan4);
    }
    // Example: if weekplan3 is missing, the twenty earlier lookups succeed and the five wrappers
    // already made (plan1 to plan3, weekplan1, weekplan2) are dropped. id holds weekplan3's id,
    // and the message names weekplan3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
