package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a root RelativeLayout and one ImageView; both references are final and set only by the
 * constructor.
 */
public final class SubscriptionButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
}
