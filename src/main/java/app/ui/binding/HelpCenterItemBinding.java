/*
 * Pairs a LinearLayout root with the help center name text view so a list item can be filled
 * through named fields. It has no lookup method of its own, so callers build it with both views
 * already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HelpCenterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView helpCenterName;

  public HelpCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpCenterName) {
    this.rootView = rootView;
    this.helpCenterName = helpCenterName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
