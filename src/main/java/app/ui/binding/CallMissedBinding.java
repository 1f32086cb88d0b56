package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallMissedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView missedCallTime;

  /**
   * callText is bound from textViewCall, not textView. textView and both extra ConstraintLayouts
   * are dropped. All three TextViews share a type, so position alone decides which is which.
   */
  public CallMissedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMissed,
      @NonNull ConstraintLayout messagePartnerLayout, @NonNull TextView missedCallTime,
      @NonNull TextView textView, @NonNull TextView textViewCall) {
    this.rootView = rootView;
    this.callText = textViewCall;
    this.missedCallTime = missedCallTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
