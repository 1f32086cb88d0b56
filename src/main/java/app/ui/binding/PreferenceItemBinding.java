/*
 * Inflates item_preference and gives typed access to its lock icon, name and value; the only entry
 * point inflates and looks up in one step, and getRoot returns the root as a plain View.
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

public final class PreferenceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView preferenceLocked;

  @NonNull
  public final TextView preferenceName;

  @NonNull
  public final TextView preferenceValue;

  public PreferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout distance, @NonNull ImageView preferenceLocked,
      @NonNull TextView preferenceName, @NonNull TextView preferenceValue) {
    this.rootView = rootView;
    this.preferenceLocked = preferenceLocked;
    this.preferenceName = preferenceName;
    this.preferenceValue = preferenceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_preference with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Every lookup below searches this freshly inflated root, so views already on screen are never
    // matched.
    View root = inflater.inflate(R.layout.item_preference, null, false);
    // Carries the id of each lookup in turn, so a break leaves the failing id for the throw.
    int id;
    missingId: {
      // distance must be a RelativeLayout; it is checked first, so when it and any later id are
      // both absent, distance is the one named.
      id = R.id.distance;
      RelativeLayout distance = root.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.preference_locked;
      ImageView preferenceLocked = root.findViewById(id);
      if (preferenceLocked == null) {
        break missingId;
      }

      id = R.id.preference_name;
      TextView preferenceName = root.findViewById(id);
      if (preferenceName == null) {
        break missingId;
      }

      id = R.id.preference_value;
      TextView preferenceValue = root.findViewById(id);
      if (preferenceValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless item_preference has a LinearLayout root.
      return new PreferenceItemBinding((LinearLayout) root, distance, preferenceLocked,
          preferenceName, preferenceValue);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
