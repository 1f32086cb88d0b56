/*
 * Inflates a list item with an image and a label and binds both. The one-argument inflate
 * delegates with no parent. The three-argument form inflates against the parent and adds the root
 * to it only when asked, then checks the two ids and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ReasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView textLabel;

  public ReasonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedImage,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below, so the parent here only
    // supplies layout params; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_reasons, parent, false);
    if (attachToParent) {
      // The root is added before the ids are checked, so if a lookup then fails, the parent
      // already holds the new view.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.selected_image;
      ImageView selectedImage = (ImageView) root.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = (TextView) root.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new ReasonItemBinding((LinearLayout) root, selectedImage, textLabel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
