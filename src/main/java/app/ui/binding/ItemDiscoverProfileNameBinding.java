/*
 * Inflates and binds the name row of a discover profile, whose root is a RelativeLayout. inflate
 * builds the view tree itself, checks five child ids in order, and keeps the age and name text
 * views and the three-dots image as fields. Because inflation runs without a parent, the root's
 * layout_ attributes from XML produce no LayoutParams until the caller adds the root to a
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemDiscoverProfileNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView toolbarThreeDots;

  /**
   * layout and tableLayout are checked by inflate, but no field exposes them.
   */
  public ItemDiscoverProfileNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView age, @NonNull ConstraintLayout layout,
      @NonNull TextView name, @NonNull TableLayout tableLayout,
      @NonNull ImageView toolbarThreeDots) {
    this.rootView = rootView;
    this.age = age;
    this.name = name;
    this.toolbarThreeDots = toolbarThreeDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_discover_profile_name with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemDiscoverProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToRoot is false and the parent is null, so the returned View is the layout's own root
    // rather than a container.
    View root = inflater.inflate(R.layout.item_discover_profile_name, null, false);
    // id tracks the lookup in progress, so after a break it names the first missing view. Here the
    // lookups run on the freshly inflated root.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = root.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = root.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = root.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_three_dots;
      ImageView toolbarThreeDots = root.findViewById(id);
      if (toolbarThreeDots == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDiscoverProfileNameBinding((RelativeLayout) root, age, layout, name,
          tableLayout, toolbarThreeDots);
    }
    // An inflated tree that lacks a required id fails here, after inflation has already run, and
    // the built views are discarded.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
