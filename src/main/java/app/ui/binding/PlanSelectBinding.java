/*
 * Holds a RelativeLayout root, three ImageViews and three TextViews taken from the constructor in
 * final fields. The LinearLayout arguments are not kept as fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlanSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusTick;

  @NonNull
  public final TextView premiumMessage;

  @NonNull
  public final ImageView premiumTick;

  @NonNull
  public final TextView selectMessage;

  @NonNull
  public final ImageView selectTick;

  @NonNull
  public final TextView title;

  /**
   * Eleven positional parameters, several sharing a type. plusTick, premiumTick and selectTick are
   * all ImageViews, so their order decides which field each lands in.
   */
  public PlanSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout plusLayout, @NonNull ImageView plusTick,
      @NonNull LinearLayout premiumLayout, @NonNull TextView premiumMessage,
      @NonNull ImageView premiumTick, @NonNull LinearLayout selectLayout,
      @NonNull TextView selectMessage, @NonNull ImageView selectTick,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.plusTick = plusTick;
    this.premiumMessage = premiumMessage;
    this.premiumTick = premiumTick;
    this.selectMessage = selectMessage;
    this.selectTick = selectTick;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
