/*
 * Holds a LinearLayout root with three action text views kept in order as first, second and third.
 * It has no bind method, so callers pass all four views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstAction;

  @NonNull
  public final TextView secondAction;

  @NonNull
  public final TextView thirdAction;

  public ThreeActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstAction,
      @NonNull TextView secondAction, @NonNull TextView thirdAction) {
    this.rootView = rootView;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
