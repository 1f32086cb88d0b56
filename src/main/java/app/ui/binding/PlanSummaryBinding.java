/*
 * Binds a plan summary made of a ConstraintLayout root, a star image, and name and price texts.
 * The weekly plans binding holds four of these, one for each of its weekPlan slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PlanSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePayStar;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  public PlanSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePayStar,
      @NonNull TextView planName, @NonNull TextView planPrice) {
    this.rootView = rootView;
    this.imagePayStar = imagePayStar;
    this.planName = planName;
    this.planPrice = planPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves image_pay_star, plan_name and plan_price under rootView in that order. Any null ends
   * the search, and the missing id is reported through getResourceName.
   */
  @NonNull
  public static PlanSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_pay_star;
      // The cast leaves null unchanged, so a missing view reaches the null check, while a view of
      // the wrong class fails here with ClassCastException.
      ImageView imagePayStar = (ImageView) rootView.findViewById(id);
      if (imagePayStar == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = (TextView) rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView planPrice = (TextView) rootView.findViewById(id);
      if (planPrice == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported even when the root type is also
      // wrong.
      return new PlanSummaryBinding((ConstraintLayout) rootView, imagePayStar, planName, planPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
