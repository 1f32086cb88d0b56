/*
 * Inflates a layout whose root is a RelativeLayout and binds three TextViews inside it. inflate
 * searches the new tree for the three ids in order and throws with the resource name of the first
 * absent one. Otherwise it builds the binding with the root and those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemProfileNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView college;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView verified;

  /**
   * text_view_college and text_view_designation arrive as the second and third arguments and are
   * stored as college and designation; verified keeps its name.
   */
  public ItemProfileNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView textViewCollege,
      @NonNull TextView textViewDesignation, @NonNull TextView verified) {
    this.rootView = rootView;
    this.college = textViewCollege;
    this.designation = textViewDesignation;
    this.verified = verified;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_name with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_name, null, false);
    // Holds the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.text_view_college;
      TextView textViewCollege = root.findViewById(id);
      if (textViewCollege == null) {
        break missingId;
      }

      id = R.id.text_view_designation;
      TextView textViewDesignation = root.findViewById(id);
      if (textViewDesignation == null) {
        break missingId;
      }

      id = R.id.verified;
      TextView verified = root.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProfileNameBinding((RelativeLayout) root, textViewCollege,
          textViewDesignation, verified);
    }
    // Reached only through a break; the resource name makes the missing view identifiable from the
    // stack trace.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
