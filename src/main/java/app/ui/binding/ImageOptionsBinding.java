/*
 * Holds typed references to a row with two shaped images, a label and an options container; the
 * constructor is its only way in, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewOwnImage;

  /**
   * ShapeableImageView comes from the Material Components library.
   */
  @NonNull
  public final ShapeableImageView imageViewPartner;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final TextView textViewOption;

  /**
   * The parameter layoutoptions, all lower case, is the one stored in the field layoutOptions.
   */
  public ImageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewOwnImage, @NonNull ShapeableImageView imageViewPartner,
      @NonNull ConstraintLayout layoutoptions, @NonNull TextView textViewOption) {
    this.rootView = rootView;
    this.imageViewOwnImage = imageViewOwnImage;
    this.imageViewPartner = imageViewPartner;
    this.layoutOptions = layoutoptions;
    this.textViewOption = textViewOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
