/*
 * Binds a screen with an attempts counter, a contact link, a fragment container, a next button and
 * a progress bar. bind looks up eleven ids in order and throws a NullPointerException naming the
 * first one absent. Otherwise it casts the root to LinearLayout. hint, layoutHint, scrollView and
 * title must exist, but the constructor does not store them.
 */
package app.ui.binding;

import com.neetho.app.R;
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

public final class VerificationBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attemptsLeft;

  @NonNull
  public final TextView contactUs;

  /**
   * container is a FragmentContainerView into which a FragmentManager can place fragments by id;
   * it is a separate view from layoutContainer, a ConstraintLayout.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Button nextBtn;

  /**
   * progressBar is a real ProgressBar here, while other holders look up progress_bar as a
   * RelativeLayout, FrameLayout or LinearLayout; each holder's type must match its own layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView threeDots;

  /**
   * Twelve arguments with repeated types, four TextViews and two ConstraintLayouts among them;
   * swapping two of the same type compiles, so the order must follow bind's call.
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of quabe_lio_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static VerificationBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attempts_left;
      TextView attemptsLeft = rootView.findViewById(id);
      if (attemptsLeft == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      ConstraintLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // scroll_view must be an androidx NestedScrollView or a subclass; a platform ScrollView does
      // not extend it and would fail the typed assignment.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = rootView.findViewById(id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new VerificationBinding2((LinearLayout) rootView, attemptsLeft, contactUs, container, hint, layoutContainer, layoutHint, nextBtn, progressBar, scrollView, threeDots, title);
    }
    // If title alone is absent, all ten earlier lookups succeed and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
