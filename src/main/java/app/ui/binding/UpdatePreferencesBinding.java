/*
 * Holds a ConstraintLayout root with a header layout, an icon and a Button, all passed in by the
 * caller. There is no lookup or inflate method, so nothing here checks that the views belong to
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UpdatePreferencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout updatePreferenceHeader;

  @NonNull
  public final ImageView updatePreferenceReelIcon;

  @NonNull
  public final Button updatePreferences;

  /**
   * rootView and updatePreferenceHeader share a type, so swapping them compiles; callers must pass
   * them in this order.
   */
  public UpdatePreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout updatePreferenceHeader,
      @NonNull ImageView updatePreferenceReelIcon, @NonNull Button updatePreferences) {
    this.rootView = rootView;
    this.updatePreferenceHeader = updatePreferenceHeader;
    this.updatePreferenceReelIcon = updatePreferenceReelIcon;
    this.updatePreferences = updatePreferences;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
