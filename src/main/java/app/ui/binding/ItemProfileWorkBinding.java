/*
 * Inflates a profile section and exposes only its root and a FlowLayout. inflate requires image,
 * layout, textViewHeader and workLinearLayout to exist and throws a NullPointerException naming
 * the first one absent. The constructor then stores only the root and workLinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ItemProfileWorkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * workLinearLayout is a FlowLayout, not a LinearLayout; the view under work_linear_layout must
   * be a FlowLayout or a subclass, or the typed assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final FlowLayout workLinearLayout;

  public ItemProfileWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView textViewHeader,
      @NonNull FlowLayout workLinearLayout) {
    this.rootView = rootView;
    this.workLinearLayout = workLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_work with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes until the caller
    // adds it to a container.
    View root = inflater.inflate(R.layout.item_profile_work, null, false);
    int id;
    missingId: {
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

      id = R.id.work_linear_layout;
      FlowLayout workLinearLayout = root.findViewById(id);
      if (workLinearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProfileWorkBinding((RelativeLayout) root, image, layout, textViewHeader,
          workLinearLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
