package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MissedCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missedCallTime;

  /**
   * Of the four child views, only missedCallTime is stored. The two extra ConstraintLayouts and
   * textViewMissedCall are accepted but dropped.
   */
  public MissedCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatLayoutInitiator,
      @NonNull ConstraintLayout messageOwnLayout, @NonNull TextView missedCallTime,
      @NonNull TextView textViewMissedCall) {
    this.rootView = rootView;
    this.missedCallTime = missedCallTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
