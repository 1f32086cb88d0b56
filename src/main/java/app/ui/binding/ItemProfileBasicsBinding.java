/*
 * Inflates a layout rooted in a RelativeLayout and wraps it with a FlowLayout reference. inflate
 * looks up four ids in order and throws with the resource name of the first one that is absent.
 * Only when all four are found does it call the constructor, which keeps the root and the
 * FlowLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neetho.app.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileBasicsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * The FlowLayout found under general_linear_layout is stored as flowLayout.
   */
  public ItemProfileBasicsBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout generalLinearLayout,
      @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.flowLayout = generalLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_basics with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_basics, null, false);
    // Updated before each lookup so the code after the labelled block can report the id that was
    // missing.
    int id;
    missingId: {
      id = R.id.general_linear_layout;
      FlowLayout generalLinearLayout = root.findViewById(id);
      if (generalLinearLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = root.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = root.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProfileBasicsBinding((RelativeLayout) root, generalLinearLayout, image,
          layout, textViewHeader);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
