/*
 * Binds a plan list item: a ConstraintLayout root with a star image, a plan name and a price. bind
 * verifies the three child ids and returns the wrapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePayStar;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  public PlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePayStar,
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
   * Checks image_pay_star, then plan_name, then plan_price; the first null breaks out, and its id
   * goes into the NullPointerException message. The plan card and plan summary bindings use the
   * same three ids and types, so one layout shape satisfies all three.
   */
  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_pay_star;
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PlanItemBinding((ConstraintLayout) rootView, imagePayStar, planName, planPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
