package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root, the age and name TextViews and toolbarThreeDots; every field is final.
 */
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
   * age and name are both TextViews, so swapping them compiles silently; keep the declared order.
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
}
