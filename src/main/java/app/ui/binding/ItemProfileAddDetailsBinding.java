/*
 * Inflates item_profile_add_details and gives typed access to its prompt list; the only entry
 * point inflates and looks up in one step, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemProfileAddDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAddPrompts;

  public ItemProfileAddDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAddPrompts) {
    this.rootView = rootView;
    this.recyclerViewAddPrompts = recyclerViewAddPrompts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_add_details with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_add_details, null, false);
    // Holds the id being searched, so a break leaves the failing id for the throw below.
    int id;
    missingId: {
      id = R.id.recycler_view_add_prompts;
      RecyclerView recyclerViewAddPrompts = root.findViewById(id);
      if (recyclerViewAddPrompts == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProfileAddDetailsBinding((RelativeLayout) root, recyclerViewAddPrompts);
    }
    // Uses the inflated root's resources to name the missing id in package:id/entry form, for
    // example one ending in id/recycler_view_add_prompts.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
