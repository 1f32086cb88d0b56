package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the verification screen: attempts-left label, contact action, fragment container, next
 * button, progress indicator and overflow icon.
 */
public final class VerificationBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attemptsLeft;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Button nextBtn;

  /**
   * Unlike most progressBar fields in these bindings, this one is a real ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView threeDots;

  /**
   * hint, layoutHint, scrollView and title are not kept. attemptsLeft and contactUs are adjacent
   * TextViews, and layoutContainer and layoutHint are both ConstraintLayouts, so their order
   * matters.
   */
  public VerificationBinding2(@NonNull LinearLayout rootView, @NonNull TextView attemptsLeft,
      @NonNull TextView contactUs, @NonNull FragmentContainerView container,
      @NonNull TextView hint, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout layoutHint, @NonNull Button nextBtn,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull ImageView threeDots, @NonNull TextView title) {
    this.rootView = rootView;
    this.attemptsLeft = attemptsLeft;
    this.contactUs = contactUs;
    this.container = container;
    this.layoutContainer = layoutContainer;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.threeDots = threeDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
