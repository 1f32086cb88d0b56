/*
 * Gives typed access to the item_preference_option views: a divider, a selection image and a label
 * under a RelativeLayout root. inflate creates the tree with no parent and passes it to bind,
 * which checks each id in alphabetical order and throws naming the first missing one.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under divider is accepted.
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

  /**
   * Finds each view of item_preference_option by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The id named layout is required as a LinearLayout; its absence stops the bind before
      // selected_image is looked up.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new SelectItemBinding((RelativeLayout) rootView, divider, layout, selectedImage, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is inflated detached, with a null parent and attachToRoot false, so the caller must
   * attach it.
   */
  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_preference_option, null, false));
  }
}
