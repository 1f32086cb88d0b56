/*
 * Binds a subscription button item whose root is a RelativeLayout holding a single ImageView. bind
 * checks that one id and returns the wrapped pair.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class SubscriptionButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only child view exposed; bind fails if the layout lacks subscription_button.
   */
  @NonNull
  public final ImageView subscriptionButton;

  public SubscriptionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subscriptionButton) {
    this.rootView = rootView;
    this.subscriptionButton = subscriptionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of item_subscription_button by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static SubscriptionButtonBinding bind(@NonNull View rootView) {
    // With only one lookup, any failure message can only name subscription_button.
    int id;
    missingId: {
      id = R.id.subscription_button;
      ImageView subscriptionButton = rootView.findViewById(id);
      if (subscriptionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new SubscriptionButtonBinding((RelativeLayout) rootView, subscriptionButton);
    }
    // getResourceName maps the id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
