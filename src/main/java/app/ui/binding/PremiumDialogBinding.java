/*
 * Holds a premium purchase dialog with a RelativeLayout root. The constructor takes twelve views
 * and keeps six as fields: the root, the bullets container, the extra-notes buy button, the
 * progress bar, the restore text and the premium title text.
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
import androidx.viewbinding.ViewBinding;

public final class PremiumDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bulletsParent;

  @NonNull
  public final Button buyExtraNotes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView textViewPremium;

  /**
   * bottom, close, layout, premiumDiamond, premiumSub and top get no field, so code holding this
   * binding reaches them only through getRoot.
   */
  public PremiumDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout bulletsParent,
      @NonNull Button buyExtraNotes, @NonNull ImageView close,
      @NonNull LinearLayout layout, @NonNull ImageView premiumDiamond,
      @NonNull LinearLayout premiumSub, @NonNull ProgressBar progressBar,
      @NonNull TextView restore, @NonNull TextView textViewPremium,
      @NonNull View top) {
    this.rootView = rootView;
    this.bulletsParent = bulletsParent;
    this.buyExtraNotes = buyExtraNotes;
    this.progressBar = progressBar;
    this.restore = restore;
    this.textViewPremium = textViewPremium;
  }

  /**
   * Covariant override that returns RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
