package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One selectable row: a label, a selection image and a divider, with a RelativeLayout root.
 */
public final class SelectItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView textLabel;

  public SelectItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layout, @NonNull ImageView selectedImage,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.selectedImage = selectedImage;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
