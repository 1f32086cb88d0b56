/*
 * Wraps a ConstraintLayout root holding three ImageViews, a LinearLayout and a ViewPager2. bind
 * looks them up by id in a fixed order and throws with the resource name of the first missing one.
 * Otherwise the constructor stores the root, the three images and the pager as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The images map by position to indicator1, indicator2 and indicator3, and viewPager is stored
   * as pager.
   */
  public OnboardingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2,
      @NonNull ImageView indicator3,
      @NonNull LinearLayout indicatorLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of include_onboarding_pager by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    // Reset before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.indicator_1;
      ImageView indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      ImageView indicator3 = rootView.findViewById(id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new OnboardingPagerBinding((ConstraintLayout) rootView, indicator1, indicator2,
          indicator3, indicatorLayout, viewPager);
    }
    // If the id itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
