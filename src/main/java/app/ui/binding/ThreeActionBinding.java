/*
 * Groups a LinearLayout root with three TextViews called first, second and third action. It has no
 * bind or inflate, so callers must find the views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstAction;

  @NonNull
  public final TextView secondAction;

  @NonNull
  public final TextView thirdAction;

  public ThreeActionBinding(@NonNull LinearLayout rootView, @NonNull TextView firstAction,
      @NonNull TextView secondAction, @NonNull TextView thirdAction) {
    this.rootView = rootView;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
  }

  /**
   * Returns View rather than LinearLayout; use rootView for the narrower type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
