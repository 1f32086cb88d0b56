package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a card whose root is a CardView, with an inner layout, an invite icon and a text label.
 */
public final class ItemProfileSettleDownBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView settleDownInvite;

  @NonNull
  public final TextView settleDownText;

  /**
   * imageView and questionText are not kept. imageView and settleDownInvite are both ImageViews,
   * so their positions must not be swapped.
   */
  public ItemProfileSettleDownBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout, @NonNull TextView questionText,
      @NonNull ImageView settleDownInvite, @NonNull TextView settleDownText) {
    this.rootView = rootView;
    this.layout = layout;
    this.settleDownInvite = settleDownInvite;
    this.settleDownText = settleDownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
