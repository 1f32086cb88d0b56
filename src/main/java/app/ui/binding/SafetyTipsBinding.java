package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Safety tips screen: a back button, a progress bar, a tips list and text, with a ConstraintLayout
 * root.
 */
public final class SafetyTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar safetyTipProgressBar;

  @NonNull
  public final RecyclerView safetyTipsRv;

  @NonNull
  public final TextView safetyTipsText;

  /**
   * Fields are final and set only here, so a binding stays tied to the one view tree it was built
   * from.
   */
  public SafetyTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ProgressBar safetyTipProgressBar,
      @NonNull RecyclerView safetyTipsRv, @NonNull TextView safetyTipsText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.safetyTipProgressBar = safetyTipProgressBar;
    this.safetyTipsRv = safetyTipsRv;
    this.safetyTipsText = safetyTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
