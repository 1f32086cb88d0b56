/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView. bind throws a
 * NullPointerException naming perks_rv if that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PerksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView perksRv;

  public PerksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView perksRv,
      @NonNull LinearLayout perksScrollView) {
    this.rootView = rootView;
    this.perksRv = perksRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PerksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.perks_rv;
      RecyclerView perksRv = (RecyclerView) rootView.findViewById(id);
      if (perksRv == null) {
        break missingId;
      }

      // This is the root itself, not a child found by id, so the cast throws ClassCastException
      // before the constructor runs if the root is not a LinearLayout.
      LinearLayout perksScrollView = (LinearLayout) rootView;

      return new PerksBinding((LinearLayout) rootView, perksRv, perksScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
