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

/**
 * Binding for a plans screen with seven nested PlanItemBinding slots: plan1 to plan3 and weekplan1
 * to weekplan4.
 */
public final class PlansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buySubscription;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView diamondLine;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView payViaPlayStoreImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final TextView payViaPlayStore;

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

  @NonNull
  public final PlanItemBinding weekplan1;

  @NonNull
  public final PlanItemBinding weekplan2;

  @NonNull
  public final PlanItemBinding weekplan3;

  @NonNull
  public final PlanItemBinding weekplan4;

  /**
   * Renames on storage: imageViewDiamondLine becomes diamondLine, imageViewLine becomes line, and
   * imageViewPayViaPlayStore becomes payViaPlayStoreImage. payViaPlayStore is the TextView. All
   * seven PlanItemBinding arguments share a type, as do the ImageViews and LinearLayouts, so a
   * misordered argument compiles but binds the wrong item. Keep the order matching the
   * declaration.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
