package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
   * textViewCollege becomes college and textViewDesignation becomes designation. All three are
   * TextView, so only their position tells them apart.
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

}
