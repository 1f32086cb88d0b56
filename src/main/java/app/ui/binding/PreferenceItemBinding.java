package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One preference row: a name, a value and a lock image, with a LinearLayout root.
 */
public final class PreferenceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView preferenceLocked;

  @NonNull
  public final TextView preferenceName;

  @NonNull
  public final TextView preferenceValue;

  /**
   * preferenceName and preferenceValue are both TextViews; keep them in declaration order.
   */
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
}
