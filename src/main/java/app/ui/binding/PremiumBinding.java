/*
 * Keeps a RelativeLayout root, a LinearLayout, a ProgressBar and a TextView from the constructor's
 * thirteen arguments in final fields. getRoot returns the root typed as RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bulletsParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restore;

  /**
   * Arguments are positional. bulletsParent is the fourth and the only LinearLayout kept, while
   * layout and premiumSub of the same type are not.
   */
  public PremiumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView botttomLine, @NonNull LinearLayout bulletsParent,
      @NonNull ImageView close, @NonNull LinearLayout layout, @NonNull LinearLayout premiumSub,
      @NonNull ProgressBar progressBar, @NonNull TextView restore, @NonNull ImageView selectStar,
      @NonNull TextView textViewSelect, @NonNull TextView textViewSubheading, @NonNull View top) {
    this.rootView = rootView;
    this.bulletsParent = bulletsParent;
    this.progressBar = progressBar;
    this.restore = restore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
