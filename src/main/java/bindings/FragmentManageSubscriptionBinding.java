/*
 * Wraps the manage-subscription layout's root LinearLayout and three of its child views in final
 * fields, so a screen can reach them without looking them up again. The static bind method looks
 * up each child under the given root in turn. It builds the holder only when all three are found.
 * getRoot returns the same root view the holder was built with.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

/**
 * Holds the manage-subscription screen: a back button, the manage button and the cancel text.
 */
public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelSubscriptionText;

  @NonNull
  public final Button manageSubscriptionButton;

  public FragmentManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView cancelSubscriptionText,
      @NonNull Button manageSubscriptionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelSubscriptionText = cancelSubscriptionText;
    this.manageSubscriptionButton = manageSubscriptionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of fragment_manage_subscription by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was not
    // found, so the code after the block can name it. The return inside the block is the only way
    // out on success.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_text;
      TextView cancelSubscriptionText = rootView.findViewById(id);
      if (cancelSubscriptionText == null) {
        break missingId;
      }

      id = R.id.manage_subscription_button;
      Button manageSubscriptionButton = rootView.findViewById(id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentManageSubscriptionBinding((LinearLayout) rootView, backButton,
          cancelSubscriptionText, manageSubscriptionButton);
    }
    // getResourceName turns the numeric id into its resource name, such as the package, type and
    // entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
