/*
 * Binds a ConstraintLayout root to the TextView and ImageView found under it by tab_badge and
 * tab_icon. bind looks up the two ids in that order and throws with the resource name of whichever
 * is missing first. Otherwise it stores both views and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.neetho.app.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  public TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Looks up the child views; a missing one is reported by its resource name.
  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.tab_badge;
      TextView badge = (TextView) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new TabItemBinding((ConstraintLayout) rootView, badge, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
